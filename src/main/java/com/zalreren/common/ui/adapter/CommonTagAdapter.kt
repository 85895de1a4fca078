/*
 * Binds tag entities to item_common_tag rows, copying each entity's isSelected flag onto the tag
 * text view, while selectItem moves the selection from one position to another and redraws every
 * row.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemCommonTagBinding
import com.zalreren.common.entity.CommonTagEntity

class CommonTagAdapter :
    BaseQuickAdapter<CommonTagEntity, BaseViewHolder>(R.layout.item_common_tag) {

    /**
     * Both flags are written before the redraw; if the positions are equal the item ends up
     * selected because the second write wins, and an index outside data throws.
     */
    fun selectItem(oldPosition: Int, position: Int) {
        data[oldPosition].isSelected = false
        data[position].isSelected = true
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CommonTagEntity) {
        holder.getBinding(ItemCommonTagBinding::bind).apply {
            channelTagName.text = item.tagName
            channelTagName.isSelected = item.isSelected
        }
    }

}
