/*
 * Binds the pet kind list, drawing the selected kind on white and the others on the default
 * background, and updateSelection moves the highlight.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemPetTypeBinding
import com.zalreren.common.entity.PetKindBean
import com.zalreren.pethelper.util.ext.getCol

class PetChooseTypeAdapter :
    BaseQuickAdapter<PetKindBean, BaseViewHolder>(R.layout.item_pet_type) {

    /**
     * Both positions must be valid indexes into data; passing the same index twice leaves that row
     * selected. The full refresh rebinds every row, so convert repaints both backgrounds.
     */
    fun updateSelection(oldPosition: Int, position: Int) {
        data[oldPosition].isSelected = false
        data[position].isSelected = true
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PetKindBean) {
        val binding = holder.getBinding(ItemPetTypeBinding::bind)
        binding.petTypeName.text = item.kindName
        if (item.isSelected) {
            binding.petTypeParent.setBackgroundColor(context.getCol(R.color.white))
        } else {
            binding.petTypeParent.setBackgroundColor(context.getCol(R.color.bg_default))
        }
    }
}
