package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.g_2
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemPromiseEnterPetBinding
import com.zalreren.serve.entity.PromiseFosterEntity

class PromiseEnterPetAdapter :
    BaseQuickAdapter<PromiseFosterEntity.PetInfo, BaseViewHolder>(R.layout.item_promise_enter_pet) {

    override fun convert(holder: BaseViewHolder, item: PromiseFosterEntity.PetInfo) {
        val binding = g_2.a(holder, ItemPromiseEnterPetBinding::bind)
        // petAge is shown exactly as given, unlike the other adapters, which format a birthday.
        binding.petInfo.text = "${item.petName} ${item.petBreedName} ${item.petAge}"
    }

}
