/*
 * Shows each adoption condition as one row whose text and selected flag come from a
 * CommonChooseEntity. The selection state lives only in the entities' isSelected flags. change
 * flips one row and redraws it, and clearSelection resets every row and redraws the whole list.
 */
package com.zalreren.serve.ui.serveMenu

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.entity.CommonChooseEntity
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemAdoptCondBinding

class ServeAdoptCondAdapter : BaseQuickAdapter<CommonChooseEntity, BaseViewHolder>(R.layout.item_adopt_cond) {

    override fun convert(holder: BaseViewHolder, item: CommonChooseEntity) {
        holder.getBinding(ItemAdoptCondBinding::bind).run {
            adoptCondName.text = item.chooseName
            adoptCondName.isSelected = item.isSelected
        }
    }

    /**
     * Flips the flag on the entity at position and refreshes only that row. The position must be a
     * valid index into data.
     */
    fun change(position: Int) {
        val model = data[position]
        model.isSelected = !model.isSelected
        notifyItemChanged(position)
    }

    /**
     * 清空选择
     */
    fun clearSelection() {
        for (entity in data) {
            if (entity.isSelected) {
                entity.isSelected = false
            }
        }
        // A full refresh is used because any number of rows may have changed. It runs even when
        // nothing was selected.
        notifyDataSetChanged()
    }

}
