/*
 * Lists account kinds from the item_account_kind layout and keeps at most one of them selected.
 * selectByType clears every flag, then marks the first item whose spendType.typeId matches.
 * convert shows each item's flag on its row and on its check icon.
 */
package com.zalreren.information.pet.ui.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalreren.information.R
import com.zalreren.information.pet.entity.AccountKindBean
import com.zalreren.pethelper.util.ext.setVisible

class AccountKindAdapter : BaseQuickAdapter<AccountKindBean, BaseViewHolder>(
    R.layout.item_account_kind
) {
    /**
     * If no item has the given type, every item ends up unselected.
     */
    fun selectByType(type: Int) {
        data.forEach { it.isSelected = false }
        val temp = arrayListOf<AccountKindBean>()
        data.forEach {
            if (it.spendType.typeId == type) {
                temp.add(it)
            }
        }
        // Only the first match is marked, so items that share a typeId still leave just one row
        // selected.
        if (temp.isNotEmpty()) {
            temp[0].isSelected = true
        }
        // The whole list is rebound because any row's flag may have changed.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: AccountKindBean) {
        val kindLl = holder.getView<LinearLayout>(R.id.kindLl)
        val kindIv = holder.getView<ImageView>(R.id.kindIv)
        val kindName = holder.getView<TextView>(R.id.kindName)
        val kindSelIv = holder.getView<ImageView>(R.id.kindSelIv)
        kindIv.setImageResource(item.spendType.res)
        kindName.text = item.spendType.content
        kindLl.isSelected = item.isSelected
        kindSelIv.setVisible(item.isSelected)
    }
}
