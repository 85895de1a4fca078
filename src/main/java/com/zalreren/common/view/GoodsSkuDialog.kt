/*
 * Bottom sheet for picking one SKU of a goods item from a flow-laid list. It shows the chosen
 * SKU's image, name and prices, or the goods' first image and price range when nothing is picked.
 * The goods bean arrives as a Serializable fragment argument. currentPosition, adapterSku,
 * changeData and setDefaultData are internal so ImagePreviewListener can change the selection
 * after a preview closes. On dismiss the adapter's list is written back into the bean and passed
 * to the ok callback.
 */
package com.zalreren.common.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.zalreren.common.databinding.DialogGoodsSkuBinding
import com.zalreren.common.entity.GoodsBean
import com.zalreren.common.entity.GoodsSkuBean
import com.zalreren.common.ui.adapter.GoodsSkuAdapter
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.changeScore
import com.zalreren.pethelper.util.ext.flowLayoutManager
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.ext.transform
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.popWindow.BaseBottomSheetDialogFragment
import net.mikaelzero.mojito.Mojito

class GoodsSkuDialog : BaseBottomSheetDialogFragment() {

    private lateinit var binding: DialogGoodsSkuBinding

    companion object Factory{
        const val TAG = "GoodsSkuDialog"
        private const val GOODS_BEAN = "GoodsSkuDialog_Goods_Bean"

        /**
         * Chain setOkBlock and setBuyBlock on the returned instance before showing it.
         */
        fun newInstance(goodsBean: GoodsBean) = GoodsSkuDialog().apply { arguments = bundleOf(GOODS_BEAN to goodsBean) }
    }


    private val goodsBean: GoodsBean by lazy {
        // Read lazily so arguments are already attached; if the argument is missing, casting null
        // to the non-null GoodsBean throws.
        arguments?.getSerializable(GOODS_BEAN) as GoodsBean
    }


    /**
     * Index into adapterSku of the selected SKU, or -1 for none; the preview opens at
     * currentPosition + 1 because page 0 is the main image.
     */
    internal var currentPosition = -1

    internal val adapterSku by lazy { GoodsSkuAdapter() }

    /**
     * Both callbacks default to no-ops, so onDismiss and the buy button can call them without
     * checks.
     */
    private var okBlock: (GoodsBean) -> Unit = {}

    private var buyBlock: (GoodsBean) -> Unit = {}



    /**
     * Returns this so calls can be chained after newInstance.
     */
    fun setOkBlock(okBlock: (GoodsBean) -> Unit): GoodsSkuDialog {
        this.okBlock = okBlock
        return this
    }

    fun setBuyBlock(okBlock: (GoodsBean) -> Unit): GoodsSkuDialog {
        this.buyBlock = okBlock
        return this
    }

    /**
     * Fills the header from one SKU. Pay type 1 shows sale and original score only; any other
     * value shows money plus score, with the original money price struck through.
     */
    @SuppressLint("SetTextI18n")
    internal fun changeData(bean: GoodsSkuBean) {
        ImageLoader.load(requireContext(), bean.goodsSkuImage, binding.goodsSkuImg)

        binding.goodsSkuName.visible()
        binding.goodsSkuName.text = "已选:  ${bean.goodsSkuName}"
        binding.goodsSkuOriginPrice.visible()
        if (goodsBean.goodsPayType == 1) {
            binding.goodsSkuPrice.text = "${bean.goodsSkuSaleScore.changeScore()}甜豆"
            // The strike-through flag is OR-ed in, so other paint flags survive and repeated calls
            // change nothing.
            binding.goodsSkuOriginPrice.paint.flags = binding.goodsSkuOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.goodsSkuOriginPrice.text = "${bean.goodsSkuOriginScore.changeScore()}甜豆"
        } else {
            // 否则为钱
            binding.goodsSkuPrice.text = "${bean.goodsSkuSalePrice.changeMoney()}元+${bean.goodsSkuSaleScore.changeScore()}甜豆"
            binding.goodsSkuOriginPrice.paint.flags = binding.goodsSkuOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.goodsSkuOriginPrice.text = "${bean.goodsSkuOriginPrice.changeMoney()}元"
        }

    }

    /**
     * A tap changes the selection only when the SKU has stock and is not already selected, so
     * re-tapping or tapping a zero-stock item does nothing.
     */
    private fun initRv() {
        binding.goodsSkuRv
            .flowLayoutManager()
            .bindAdapter(adapterSku)
            .addOnItemClickListener { _, _, position ->
                if (adapterSku.data[position].goodsSkuNum > 0 && currentPosition != position) {
                    adapterSku.switchSelection(currentPosition, position)
                    changeData(adapterSku.data[position])
                    currentPosition = position
                }

            }

        // The adapter holds the bean's skuList; onDismiss copies the adapter data back into the
        // bean.
        adapterSku.setList(goodsBean.skuList)
    }

    /**
     * Restores the no-selection header: it hides name and original price and shows the first goods
     * image and a formatted slice of priceRange.
     */
    @SuppressLint("SetTextI18n")
    internal fun setDefaultData() {
        binding.goodsSkuName.gone()
        binding.goodsSkuOriginPrice.gone()
        // split always yields at least one element, so an empty goodsImage gives an empty URL
        // rather than an index error.
        ImageLoader.load(binding.goodsSkuOriginPrice.context, goodsBean.goodsImage.split(",")[0], binding.goodsSkuImg)
        binding
            .goodsSkuPrice.text = transform(goodsBean.priceRange.sliceStr(0..goodsBean.priceRange.length - 3), goodsBean.goodsPayType, 24, 12)
    }


    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated first; every later binding access relies on this lateinit being set.
        binding = DialogGoodsSkuBinding.inflate(inflater,container,false)
        initRv()
        val image = goodsBean.goodsImage.split(",")[0]
        // With an empty skuList, no unit text or click handlers are set and only the bare layout
        // is returned.
        if (goodsBean.skuList.isNotEmpty()) {

            binding.goodsSkuUnit.text = "${goodsBean.skuUnit}  (${goodsBean.skuList.size})"
            // The first SKU already flagged selected in the bean becomes the initial selection, or
            // -1 if none is flagged.
            val position = goodsBean.skuList.indexOfFirst {
                it.isSelected
            }
            if (position != -1) {
                binding.goodsSkuName.visible()
                binding.goodsSkuOriginPrice.visible()
                changeData(goodsBean.skuList[position])

            } else {
                setDefaultData()

            }
            // For example, if SKU 2 was preselected, tapping the image opens preview page 3.
            currentPosition = position

            // 预览列表首位为商品主图，其后依次为各规格图
            val imgList = goodsBean.skuList.map { it.goodsSkuImage }.toMutableList()
            // With the main image at index 0, SKU i is on page i + 1; ImagePreviewListener relies
            // on this offset.
            imgList.add(0, image)
            binding.goodsSkuImg.invoke {
                Mojito.start(context) {
                    urls(imgList)
                    // currentPosition is read at tap time, so later selections are used; -1 opens
                    // page 0.
                    position(currentPosition + 1)
                    setOnMojitoListener(ImagePreviewListener(this@GoodsSkuDialog))
                }
            }
            binding.goodsSkuClose.invoke {
                dismiss()
            }
            binding.goodsSkuBuy.invoke {
                buyBlock(goodsBean)
            }


        }
        return binding.root
    }


    /**
     * Copying adapter data back keeps the selection flags in the bean, so a later newInstance with
     * the same bean reselects the same SKU.
     */
    override fun onDismiss(dialog: DialogInterface) {
        goodsBean.skuList = adapterSku.data
        okBlock(goodsBean)
        super.onDismiss(dialog)
    }


}
