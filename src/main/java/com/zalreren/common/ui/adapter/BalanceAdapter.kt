/*
 * Binds each balance record row by mapping its detail type code to a BalanceDetailOp, which
 * supplies the label text and decides how the amount is styled. Incoming kinds get a "+" prefix in
 * the primary color; outgoing and unmatched kinds show the amount string unchanged in primary text
 * color. LoadMoreModule adds paging support to the list.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemBalanceBinding
import com.zalreren.common.entity.BalanceRecordBean
import com.zalreren.pethelper.op.BalanceDetailOp
import com.zalreren.pethelper.util.ext.getCol

/**
 * @Description 余额
 */
class BalanceAdapter :
    BaseQuickAdapter<BalanceRecordBean, BaseViewHolder>(R.layout.item_balance), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: BalanceRecordBean) {
        val vb = holder.getBinding(ItemBalanceBinding::bind)
        // The resolved op is used twice: once for the label and once to choose the amount branch
        // below.
        val op = BalanceDetailOp.typeOf(item.userBalanceDetailType)
        vb.balanceTypeTv.text = op.typeName
        vb.balanceTimeTv.text = item.createTime
        when (op) {
            BalanceDetailOp.REBATE_ADD, BalanceDetailOp.MANUAL_ADD,
            BalanceDetailOp.WITHDRAWAL_FAIL, BalanceDetailOp.RECOMMEND_REWARD,BalanceDetailOp.REBATE_REWARD -> {
                // Only this branch adds a sign; the other branches show userBalanceDetailMoney
                // exactly as stored.
                vb.balanceMoneyTv.text = "+${item.userBalanceDetailMoney}"
                vb.balanceMoneyTv.setTextColor(context.getCol(R.color.colorPrimary))
            }
            BalanceDetailOp.REBATE_REDUCE, BalanceDetailOp.MANUAL_REDUCE,BalanceDetailOp.WITHDRAWAL -> {
                vb.balanceMoneyTv.text = item.userBalanceDetailMoney
                vb.balanceMoneyTv.setTextColor(context.getCol(R.color.primary_text))
            }
            else -> {
                // Any type not listed above is styled the same way as a reduction.
                vb.balanceMoneyTv.text = item.userBalanceDetailMoney
                vb.balanceMoneyTv.setTextColor(context.getCol(R.color.primary_text))
            }
        }
    }
}
