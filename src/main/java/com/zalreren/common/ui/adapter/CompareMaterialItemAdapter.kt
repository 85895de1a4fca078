/*
 * Fills one material comparison row: each side shows the shared material name with that side's own
 * count, and below it that side's content.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemCompareMaterialItemBinding
import com.zalreren.common.entity.CompareMaterialEntity

class CompareMaterialItemAdapter :
    BaseQuickAdapter<CompareMaterialEntity, BaseViewHolder>(R.layout.item_compare_material_item) {

    override fun convert(holder: BaseViewHolder, item: CompareMaterialEntity) {
        holder.getBinding(ItemCompareMaterialItemBinding::bind).apply {
            // The count goes inside full-width parentheses after a space; for example, name "x"
            // with lCount 3 shows "x （3）".
            leftMaterialTv.text = "${item.name} （${item.lCount}）"
            // An empty content string shows the dash placeholder "——" so the cell is not left
            // blank.
            leftMaterialContentTv.text = item.lContent.ifEmpty { "——" }
            rightMaterialTv.text = "${item.name} （${item.rCount}）"
            rightMaterialContentTv.text = item.rContent.ifEmpty { "——" }
        }
    }
}
