/*
 * Shows pet sex options as a single-choice list. selectItem clears every isSel flag, marks one
 * entry and redraws all rows. convert then gives the selected row a visible check icon and a
 * background coloured by gender, and gives every other row a plain border background. Selection
 * lives only in the isSel flags of the data entries.
 */
package com.zalreren.information.pet.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.noober.background.drawable.DrawableCreator
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemPetSexBinding
import com.zalreren.information.pet.entity.PetSexChooseEntity
import com.zalreren.pethelper.op.PetGenderOp
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.dp2px
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

/**
 * 宠物性别选择adapter
 */
class PetSexChooseAdapter : BaseQuickAdapter<PetSexChooseEntity,BaseViewHolder>(R.layout.item_pet_sex){

    /**
     * position must be a valid index into data, or data[position] throws. The full refresh is
     * needed because the previously selected row must also lose its highlight.
     */
    fun selectItem(position: Int){
        data.forEach {
            it.isSel = false
        }
        data[position].isSel = true
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PetSexChooseEntity) {
        // All three drawables are built anew on each bind, so no two rows share a drawable
        // instance.
        val border = DrawableCreator.Builder()
            .setCornersRadius(6.dp2px)
            .setSolidColor(getCol(context,R.color.color_border))
            .build()
        val mm = DrawableCreator.Builder()
            .setCornersRadius(6.dp2px)
            .setSolidColor(getCol(context, R.color.pet_mm))
            .build()
        val gg = DrawableCreator.Builder()
            .setCornersRadius(6.dp2px)
            .setSolidColor(getCol(context, R.color.pet_gg))
            .build()
        holder.getBinding(ItemPetSexBinding::bind).also {binding ->
            binding.apply {
                petIv.setImageResource(item.sexChooseOp.icon)
                petNameTv.text = item.sexChooseOp.des
                petSelIv.setImageResource(item.sexChooseOp.selectIcon)
            }
            if(item.isSel){
                binding.petSelIv.visible()
                // Only PetGenderOp.MM gets the mm colour, and any other gender falls back to gg.
                binding.root.background = if(item.sexChooseOp.genderOp != PetGenderOp.MM) gg else mm
            }else{
                binding.petSelIv.gone()
                binding.root.background = border
            }
        }
    }

}
