/*
 * Binds account-kind entries to an icon, a name and a selection state. selectSpendType clears
 * every flag, marks one entry whose spend type id matches, then redraws all rows so convert
 * repaints them.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemAccountKindBinding
import com.zalreren.common.entity.AccountKindEntity
import com.zalreren.pethelper.util.ext.setVisible

/**
 * Describe: 记账 - 添加类型 - 选择Adapter
 *
 */
class AccountKindAdapter : BaseQuickAdapter<AccountKindEntity, BaseViewHolder>(R.layout.item_account_kind) {
    override fun convert(holder: BaseViewHolder, item: AccountKindEntity) {
        val bind = holder.getBinding(ItemAccountKindBinding::bind)
        bind.kindIv.setImageResource(item.spendType.res)
        bind.kindName.text = item.spendType.content
        // One isSelected flag drives both the row's selected state and the check icon, so the two
        // always agree.
        bind.kindLl.isSelected = item.isSelected
        bind.kindSelIv.setVisible(item.isSelected)
    }


    fun selectSpendType(type: Int) {
        data.forEach {
            it.isSelected = false
        }
        // Only the first entry with a matching id is marked; if no entry has the id, every entry
        // stays unselected.
        data.filter {
            it.spendType.typeId == type
        }.forEachIndexed { index, accountKindEntity ->
            if (index == 0) {
                accountKindEntity.isSelected = true
                return@forEachIndexed
            }
        }
        notifyDataSetChanged()
    }
}
