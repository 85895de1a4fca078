/*
 * Binds custom plan entries into record rows, where only the plan name changes from item to item.
 */
package com.zalreren.information.pet.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemPetRecordBinding
import com.zalreren.information.pet.entity.PlanCustomBean

class PetCustomAdapter : BaseQuickAdapter<PlanCustomBean, BaseViewHolder>(R.layout.item_pet_record) {

    override fun convert(holder: BaseViewHolder, item: PlanCustomBean) {
        holder.getBinding(ItemPetRecordBinding::bind).apply {
            // Every row shows the same custom-plan logo whatever the item holds.
            petRecordImg.setImageResource(R.mipmap.ic_custom_plan_logo)
            petRecordName.text = item.planName
        }
    }
}
