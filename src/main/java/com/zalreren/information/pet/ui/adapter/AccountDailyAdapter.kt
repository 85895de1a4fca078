/*
 * Turns each pet bill record into a daily ledger row: the category id picks the icon and label
 * through SpendTypeOp, the amount gets a yuan sign, the remark shows only when it has text, and
 * the date is trimmed.
 */
package com.zalreren.information.pet.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.entity.PetBillRecordBean
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemAccountDailyBinding
import com.zalreren.pethelper.op.SpendTypeOp
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.sliceStr

class AccountDailyAdapter :
    BaseQuickAdapter<PetBillRecordBean, BaseViewHolder>(R.layout.item_account_daily), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PetBillRecordBean) {
        holder.getBinding(ItemAccountDailyBinding::bind).apply {
            // Icon and label both come from the type matched to billRecordCategoryId, so within a
            // row they always describe the same category.
            spendTypeIv.setImageResource(SpendTypeOp.typeOf(item.billRecordCategoryId).smallRes)
            spendTypeContentTv.text = SpendTypeOp.typeOf(item.billRecordCategoryId).content

            spendMoneyTv.text = "¥${item.amount}"

            spendRemarkTv.text = item.billRecordRemark

            // Visibility is set on every bind, so a recycled row that once showed a remark does
            // not keep it visible for a record without one.
            spendRemarkTv.setVisible(!item.billRecordRemark.isNullOrBlank())

            // sliceStr receives the inclusive range 0..9, ten positions of the stored accounting
            // date string.
            spendDateTv.text = item.billRecordAccountingDate.sliceStr(0..9)
        }
    }
}
