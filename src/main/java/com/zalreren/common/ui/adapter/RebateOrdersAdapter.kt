/*
 * Binds rebate order rows: source icon, product image, order details, three money amounts and a
 * status line. The status text comes from RebaseRecordOp. For settled-but-uncredited orders it is
 * then overridden, and an extra reason row is shown.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemRebateOrdersBinding
import com.zalreren.common.entity.RebaseRecordBean
import com.zalreren.pethelper.op.RebaseRecordOp
import com.zalreren.pethelper.op.UnionSourceOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.ext.transform
import com.zalreren.pethelper.util.ext.visible

class RebateOrdersAdapter : BaseQuickAdapter<RebaseRecordBean, BaseViewHolder>(R.layout.item_rebate_orders),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RebaseRecordBean) {
        val mViewBind = holder.getBinding { ItemRebateOrdersBinding.bind(it) }

        ImageLoader.load(context, UnionSourceOp.sourceImgOf(item.promotionGoodsOrderSource), mViewBind.rebateSourceIv)
        ImageLoader.loadCorner(
            context,
            item.promotionGoodsOrderImages,
            mViewBind.rebateShopIv,
            5.getDp2pxToInt()
        )

        // Orders from the YZ source are tagged "promotion" and put in the selected state. Every
        // other source is tagged "self-purchase".
        if (UnionSourceOp.YZ.sourceId == item.promotionGoodsOrderSource) {
            mViewBind.statusTagTv.text = "推广"
            mViewBind.statusTagTv.isSelected = true
        } else {
            mViewBind.statusTagTv.text = "自购"
            mViewBind.statusTagTv.isSelected = false
        }

        mViewBind.orderNumberTv.text = "订单编号：${item.promotionGoodsOrderNumber}"
        mViewBind.titleTv.text = item.promotionGoodsOrderTitle
        mViewBind.timeTv.text = item.promotionGoodsOrderTime
        // The price, rebate and estimated rebate amounts go through the same changeMoney and
        // transform call, so all three render alike.
        mViewBind.priceTv.text = transform("¥", item.promotionGoodsOrderPrice.changeMoney(), 12, 18)
        mViewBind.rebatesTv.text =
            transform("¥", item.promotionGoodsOrderRebates.changeMoney(), 12, 18)
        mViewBind.estimatedRebatesTv.text =
            transform("¥", item.promotionGoodsOrderEstimatedRebates.changeMoney(), 12, 18)
        // Set before the branches below because the SUC branch may replace it. Moving this line
        // after them would undo that override.
        mViewBind.statusTv.text = RebaseRecordOp.nameOf(item.promotionGoodsOrderStatus)

        // For a failed order, the reason row shows the order remark under the title "invalid
        // reason".
        if (item.promotionGoodsOrderStatus == RebaseRecordOp.FAIL.rebaseId) {
            mViewBind.reasonLl.visible()
            mViewBind.reasonTitleTv.text = "无效原因："
            mViewBind.reasonTv.text = item.promotionGoodsOrderRemark
        } else if (item.promotionGoodsOrderStatus == RebaseRecordOp.SUC.rebaseId) {
            // Settling status 2: order succeeded but the rebate is not yet credited
            if (item.promotionGoodsOrderSettlingStatus == 2) {
                mViewBind.reasonLl.visible()
                mViewBind.reasonTitleTv.text = "可提现时间："
                // Passes the range 0..9 to sliceStr, which covers ten characters of the settling
                // time. The status is relabelled "pending credit".
                mViewBind.reasonTv.text = item.promotionGoodsOrderSettlingTime.sliceStr(0..9)
                mViewBind.statusTv.text = "待入账"
            } else {
                // The reason row and its texts are cleared in each non-showing branch, because a
                // recycled holder could otherwise keep a previous order's reason.
                mViewBind.reasonLl.gone()
                mViewBind.reasonTitleTv.text = ""
                mViewBind.reasonTv.text = ""
            }
        } else {
            mViewBind.reasonLl.gone()
            mViewBind.reasonTitleTv.text = ""
            mViewBind.reasonTv.text = ""
        }
    }

}
