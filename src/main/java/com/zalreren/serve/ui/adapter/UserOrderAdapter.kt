/*
 * Lists a user's fosterage orders with load-more paging. Each row shows the place's first image,
 * name and score, the date span with its day count, and a status text and color from OrderTypeOp.
 * Only APPRAISING orders show the evaluation view, whose clicks reach the adapter's child click
 * listener.
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.pethelper.op.OrderTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.calendar.CalendarUtil
import com.zalreren.pethelper.util.ext.dealScore
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemUserOrderBinding
import com.zalreren.serve.entity.ServeOrderBean

class UserOrderAdapter : BaseQuickAdapter<ServeOrderBean, BaseViewHolder>(R.layout.item_user_order), LoadMoreModule {
    init {
        // Registers userOrderPjTv so taps on it go to the child click listener set on this
        // adapter, not to the row click.
        addChildClickViewIds(R.id.userOrderPjTv)
    }
    override fun convert(holder: BaseViewHolder, item: ServeOrderBean) {
        val binding = holder.getBinding(ItemUserOrderBinding::bind)
        ImageLoader.loadCorner(
            context,
            item.fosteragePlaceImage.split(",")[0],
            binding.userOrderIv,
            5.dp2pxToInt
        )
        binding.userOrderNameTv.text = item.fosteragePlaceName
        binding.userOrderPfTv.text = dealScore(item.fosteragePlaceScore)
        // Both dates go through sliceStr with range 0..9 for display, while calDays gets the full
        // start and end strings.
        binding.userOrderDataTv.text = "${item.fosterageOrderStartDate.sliceStr(0..9)}至${
            item.fosterageOrderEndDate.sliceStr(0..9)
        } | 共${CalendarUtil.calDays(item.fosterageOrderStartDate,item.fosterageOrderEndDate)}天"

        binding.userOrderStatusTv.text = OrderTypeOp.typeOf(item.fosterageOrderStatus).desc
        binding.userOrderStatusTv.setTextColor(context.getCol(OrderTypeOp.typeOf(item.fosterageOrderStatus).colorRes))

        // Both branches are needed because row views are recycled: without gone, a reused row
        // could keep the evaluation view from an earlier appraising order.
        if(OrderTypeOp.typeOf(item.fosterageOrderStatus) == OrderTypeOp.APPRAISING){
            binding.userOrderPjTv.visible()
        }else{
            binding.userOrderPjTv.gone()
        }
    }
}
