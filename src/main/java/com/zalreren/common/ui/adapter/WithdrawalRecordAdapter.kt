/*
 * Binds withdrawal records to list rows: the received amount, the requested amount, an optional
 * fee, the time and the status. Implementing LoadMoreModule lets the library's load-more paging
 * drive this adapter.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemWithDrawRecordBinding
import com.zalreren.common.entity.WithdrawalRecordBean
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.transformUnion
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.transform

class WithdrawalRecordAdapter :
    BaseQuickAdapter<WithdrawalRecordBean, BaseViewHolder>(R.layout.item_with_draw_record), LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: WithdrawalRecordBean) {

        val binding = holder.getBinding(ItemWithDrawRecordBinding::bind)

        binding.run {

            // The currency sign, the received amount and the two numbers are all passed to the
            // transformUnion extension, which builds the styled text.
            moneyText.text = transformUnion("¥", 
                item.promotionWithdrawalRecordReceiptsMoney,
                12,
                18
            )
            applyMoneyText.text = "¥${item.promotionWithdrawalRecordMoney}"
            // The fee row is shown only when the fee is not null or blank.
            poundageLayout.setVisible(item.promotionWithdrawalRecordFee.isNullOrBlank().not())
            // The text is set even when the row is hidden.
            poundageMoneyText.text = "¥${item.promotionWithdrawalRecordFee}"
            applyTimeText.text = item.createTime
            // Status 1 shows the processing label, and every other value shows the completed
            // label.
            payStatusText.text =
                if (item.promotionWithdrawalRecordStatus == 1)
                    "处理中"
                else
                    "已完成"
            // The color check tests for 2, not 1. So status 2 is drawn in primary_text, while 1
            // and any other value, for example 3, are drawn in accent_orange. A status of 3
            // therefore reads as completed but shows in orange.
            payStatusText.setTextColor(
                context.getCol(
                    if (item.promotionWithdrawalRecordStatus == 2) R.color.primary_text
                    else R.color.accent_orange
                )
            )
        }
    }
}
