/*
 * The product travels in the fragment arguments under one key, written by newInstance and read
 * back when the view is built, so the sheet must be created through newInstance. Copy rebuilds the
 * share text from the shown TextViews rather than from the bean.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalreren.base.databinding.DialogGoodsShareBinding
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.util.ClipboardUtil
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.invoke

/**
 * Bottom sheet with a rebate product's share text (name, prices, coupon, link). Copy puts the text
 * on the clipboard and hands it to setOpenWx's block.
 */
class GoodsShareDialog : BaseBottomSheetDialogFragment() {

    private var openWx: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogGoodsShareBinding.inflate(inflater, container, false)
        val bean = requireArguments().getSerializable("unionGoodsEntity") as UnionGoodsBean
        binding.nameView.text = bean.goodsName
        binding.originPriceView.text = "原价：¥${bean.goodsOriginPrice.changeMoney()}"
        binding.priceView.text = "券后价：¥${bean.goodsCouponPrice.changeMoney()}"
        binding.couponView.text = bean.goodsCouponText
        binding.urlView.text = bean.webUrl
        binding.closeView.invoke { dismiss() }
        binding.copyView.invoke {
            // Lines join in order: name, original price, coupon price, coupon text, link, one per
            // line, each as displayed with its price labels.
            val text = listOf(binding.nameView, binding.originPriceView, binding.priceView,
                binding.couponView, binding.urlView).joinToString("\n") { it.text }
            ClipboardUtil.copyText(requireContext(), text)
            // The block is optional; when none is set, copying still fills the clipboard and
            // closes the sheet.
            openWx?.invoke(text)
            dismiss()
        }
        return binding.root
    }

    fun setOpenWx(block: (String) -> Unit) = apply {
        openWx = block
    }

    companion object {
        fun newInstance(bean: UnionGoodsBean) = GoodsShareDialog().apply {
            arguments = Bundle().apply { putSerializable("unionGoodsEntity", bean) }
        }
    }
}
