/*
 * Binds the current user's pair orders: the first pet image with rounded corners, the title, a pet
 * description and a status label coloured by its PairOrderTypeOp entry. Only orders in the
 * APPRAISING state show userOrderPjTv. Taps on that view reach the adapter's child click listener
 * instead of the row click. LoadMoreModule supports paging.
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.pethelper.op.PairOrderTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemPairUserOrderBinding
import com.zalreren.serve.entity.PairOrderBean

class PairUserOrderAdapter :
    BaseQuickAdapter<PairOrderBean, BaseViewHolder>(R.layout.item_pair_user_order), LoadMoreModule {

    /**
     * Registering the id once here, per adapter, is what routes clicks on userOrderPjTv through
     * the child click listener along with the row position.
     */
    init {
        // 设置评价点击
        addChildClickViewIds(R.id.userOrderPjTv)
    }

    /**
     * 数据绑定
     */
    override fun convert(holder: BaseViewHolder, item: PairOrderBean) {
        val binding = holder.getBinding(ItemPairUserOrderBinding::bind)
        // Only the first comma-separated image is shown, with a 5dp corner radius.
        val img = item.pairPetImage.split(",")[0]
        ImageLoader.loadCorner(context, img, binding.userOrderIv, 5.dp2pxToInt)
        binding.userOrderTitleTv.text = item.pairTitle
        binding.userOrderDesTv.text =
            "${item.petNickname} ${item.breedName} ${dealPetGender(item.pairPetGender)} ${dealBirthday(item.pairPetBirthday, "")}"
        binding.userOrderStatusTv.text = PairOrderTypeOp.typeOf(item.pairOrderStatus).desc
        binding.userOrderStatusTv.setTextColor(context.getCol(PairOrderTypeOp.typeOf(item.pairOrderStatus).colorRes))
        // Both branches set the visibility, so a reused holder never keeps the button state from
        // an order with another status.
        if (PairOrderTypeOp.typeOf(item.pairOrderStatus) == PairOrderTypeOp.APPRAISING) binding.userOrderPjTv.visible() else binding.userOrderPjTv.gone()
    }

}
