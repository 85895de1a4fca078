/*
 * Shows a list of selectable tags whose selected state is the string flag isSelected on each
 * entity, toggled by change and read back in convert.
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.databinding.ItemCommonChooseBinding
import com.zalreren.serve.R
import com.zalreren.serve.entity.SettleTagEntity

class SettleTagAdapter : BaseQuickAdapter<SettleTagEntity, BaseViewHolder>(R.layout.item_common_choose) {
    /**
     * Flips the flag at position and rebinds that row; any value other than "1" becomes "1", and a
     * position outside data throws.
     */
    fun change(position: Int) {
        if (data[position].isSelected == "1") {
            data[position].isSelected = "0"
        } else {
            data[position].isSelected = "1"
        }
        notifyItemChanged(position)
    }
    override fun convert(holder: BaseViewHolder, item: SettleTagEntity) {
        val binding = holder.getBinding(ItemCommonChooseBinding::bind)
        binding.commonChooseName.text = item.tagName
        binding.commonChooseName.isSelected = item.isSelected == "1"
    }
}
