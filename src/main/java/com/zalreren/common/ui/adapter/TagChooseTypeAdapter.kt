/*
 * Shows tag categories as list rows with a name, a count badge and a selected background.
 * selectItem and updateNum change the isSelected and num fields of the bound beans and ask for a
 * redraw. convert turns those fields back into row visuals, so callers must change state through
 * these methods for it to show on screen.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemTagChooseTypeBinding
import com.zalreren.common.entity.TagCategoryBean
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class TagChooseTypeAdapter : BaseQuickAdapter<TagCategoryBean, BaseViewHolder>(
    R.layout.item_tag_choose_type
) {
    /**
     * Both positions must be valid indexes into data. If both are the same index, that row stays
     * selected because true is written last.
     */
    fun selectItem(oldPosition: Int, position: Int) {
        this.data[oldPosition].isSelected = false
        this.data[position].isSelected = true
        notifyDataSetChanged()
    }

    fun updateNum(position: Int, num: Int) {
        this.data[position].num = num
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: TagCategoryBean) {
        val binding = holder.getBinding(ItemTagChooseTypeBinding::bind)
        binding.apply {
            tagChooseTypeName.text = item.tagCategoryName

            // A zero count hides the badge, and a count of 3 shows the text 3.
            if (item.num == 0) {
                tagChooseTypeNum.gone()
            } else {
                tagChooseTypeNum.visible()
                tagChooseTypeNum.text = item.num.toString()
            }

            if (item.isSelected) {
                tagChooseTypeRoot.setBackgroundColor(
                    context.getCol(R.color.white)
                )
            } else {
                tagChooseTypeRoot.setBackgroundColor(
                    context.getCol(R.color.bg_default)
                )
            }
        }
    }
}
