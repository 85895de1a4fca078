/*
 * Shows read-only PetInfo rows, each as one text line of pet name, breed name and age separated by
 * spaces. It has no selection or click handling.
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemPromiseEnterPetBinding
import com.zalreren.serve.entity.PromiseFosterEntity

class PromiseEnterPetAdapter :
    BaseQuickAdapter<PromiseFosterEntity.PetInfo, BaseViewHolder>(R.layout.item_promise_enter_pet) {

    override fun convert(holder: BaseViewHolder, item: PromiseFosterEntity.PetInfo) {
        val binding = holder.getBinding(ItemPromiseEnterPetBinding::bind)
        // petAge is shown exactly as the entity holds it, with no birthday formatting applied.
        binding.enterPromisePetInfo.text = "${item.petName} ${item.petBreedName} ${item.petAge}"
    }

}
