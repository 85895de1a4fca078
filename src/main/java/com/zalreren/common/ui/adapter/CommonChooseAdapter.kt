/*
 * Shows CommonChooseEntity names as single-choice rows, with selection kept in each entity's
 * isSelected flag and mirrored onto the name view's selected state.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemCommonChooseBinding
import com.zalreren.common.entity.CommonChooseEntity

class CommonChooseAdapter :
    BaseQuickAdapter<CommonChooseEntity, BaseViewHolder>(R.layout.item_common_choose) {

    /**
     * The caller must pass the previously selected index. It is cleared, the new one is set and
     * every row is redrawn. If both indexes are equal, that item ends up selected.
     */
    fun updateSelection(oldPosition: Int, position: Int) {
        data[oldPosition].isSelected = false
        data[position].isSelected = true
        notifyDataSetChanged()
    }
    override fun convert(holder: BaseViewHolder, item: CommonChooseEntity) {
        val itemBinding = holder.getBinding(ItemCommonChooseBinding::bind)
        itemBinding.commonChooseName.text = item.chooseName
        itemBinding.commonChooseName.isSelected = item.isSelected
    }

}
