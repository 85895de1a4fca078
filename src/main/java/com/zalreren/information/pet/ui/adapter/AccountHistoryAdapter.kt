/*
 * Turns each bill record into a ranked payment-kind row with its icon, label and amount, plus its
 * share of recordSum shown both as text and on a seek bar the user cannot drag.
 */
package com.zalreren.information.pet.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.entity.PetBillRecordBean
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemAccountHistoryBinding
import com.zalreren.pethelper.op.AccountKindTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.changeFloat

class AccountHistoryAdapter :
    BaseQuickAdapter<PetBillRecordBean, BaseViewHolder>(R.layout.item_account_history),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PetBillRecordBean) {
        holder.getBinding(ItemAccountHistoryBinding::bind).apply {
            seekBar.isEnabled = false
            val res = AccountKindTypeOp.typeOf(item.paymentId).res
            ImageLoader.load(context, res, indexIcon)
            // Rank is one-based, taken from the holder's absolute adapter position rather than
            // from any field of the item.
            indexText.text = (holder.absoluteAdapterPosition + 1).toString()
            typeText.text = AccountKindTypeOp.typeOf(item.paymentId).content
            moneyText.text = "¥${item.amount}"
            // The share is amount times 100 over recordSum, formatted to one decimal. For example,
            // 25 of 200 gives "12.5", which shows as 12.5%, and the bar progress becomes 12
            // because toInt drops the fraction.
            val percent =
                String.format("%.1f", item.amount.changeFloat() * 100 / item.recordSum.changeFloat())
            percentText.text = "$percent%"
            seekBar.progress = percent.changeFloat().toInt()
        }
    }
}
