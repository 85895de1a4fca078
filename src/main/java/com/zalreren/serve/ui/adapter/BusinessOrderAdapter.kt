/*
 * Binds each serve order to an item_business_order row: the user's avatar and nickname, a status
 * label with its colour, and a date range with a day count. The status label and its colour both
 * come from OrderTypeOp, keyed by the order's fosterageOrderStatus. LoadMoreModule lets the list
 * load further pages.
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.pethelper.op.OrderTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.calendar.CalendarUtil
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemBusinessOrderBinding
import com.zalreren.serve.entity.ServeOrderBean

class BusinessOrderAdapter : BaseQuickAdapter<ServeOrderBean, BaseViewHolder>(R.layout.item_business_order), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ServeOrderBean) {
        holder.getBinding(ItemBusinessOrderBinding::bind).run {
            // +------------------------- 图片 模块 ---------------------------+
            ImageLoader.loadAvatar(context, item.userAvatar, orderIv)
            // +------------------------- 文字 模块 ---------------------------+
            orderNameTv.text = item.userNickname
            // The description here and the colour on the next line come from the same OrderTypeOp
            // lookup on the same status, so the label and its colour always match.
            orderStatusTv.text = OrderTypeOp.typeOf(item.fosterageOrderStatus).desc
            orderStatusTv.setTextColor(getCol(context, OrderTypeOp.typeOf(item.fosterageOrderStatus).colorRes))
            // Each date is cut with sliceStr(0..9) for display, but CalendarUtil.calDays is given
            // the full start and end values, so the day count does not depend on the cut.
            orderRqDetailTv.text = "${item.fosterageOrderStartDate.sliceStr(0..9)}至${item.fosterageOrderEndDate.sliceStr(0..9)} | 共${CalendarUtil.calDays(item.fosterageOrderStartDate, item.fosterageOrderEndDate)}天"
        }
    }
}
