/*
 * Shows each plan line as text in one colour fixed at construction; PetCustomHistoryAdapter
 * creates one per card.
 */
package com.zalreren.information.pet.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemPetCustomItemBinding

class PetCustomItemAdapter(val textColor:Int)
    : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pet_custom_item) {
    override fun convert(holder: BaseViewHolder, item: String) {
         holder.getBinding(ItemPetCustomItemBinding::bind).run {
             petCustomPlanTv.text = item
             // textColor is an already resolved colour value, not a resource id.
             petCustomPlanTv.setTextColor(textColor)
         }
    }
}
