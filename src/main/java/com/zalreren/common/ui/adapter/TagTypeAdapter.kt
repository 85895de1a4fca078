/*
 * Shows tag groups as list rows with a name and a background that marks the selected group.
 * selectItem flips isSelected on two beans and redraws the list. convert then paints the selected
 * bean white and the rest bg_default.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemTagTypeBinding
import com.zalreren.common.entity.TagTypeBean
import com.zalreren.pethelper.util.ext.getCol

class TagTypeAdapter : BaseQuickAdapter<TagTypeBean, BaseViewHolder>(
    R.layout.item_tag_type
) {
    /**
     * Same rule as the category list: both indexes must exist, and equal indexes leave that row
     * selected because true is set last.
     */
    fun selectItem(oldPosition: Int, position: Int) {
        this.data[oldPosition].isSelected = false
        this.data[position].isSelected = true
        // Two rows change at once, so the whole list is redrawn instead of a single item.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: TagTypeBean) {
        val binding = holder.getBinding(ItemTagTypeBinding::bind)
        binding.apply {
            tagTypeName.text = item.tagGroupName

            if (item.isSelected) {
                tagTypeRoot.setBackgroundColor(
                    context.getCol(R.color.white)
                )
            } else {
                tagTypeRoot.setBackgroundColor(
                    context.getCol(R.color.bg_default)
                )
            }
        }
    }
}
