/*
 * Shows each toolbox entry as an icon taken from a drawable resource, with its name beneath.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.base.databinding.ItemPetToolsBinding
import com.zalreren.common.R
import com.zalreren.pethelper.entity.PetToolsEntity

/**
 * 工具箱适配器
 */
class PetToolsAdapter : BaseQuickAdapter<PetToolsEntity, BaseViewHolder>(R.layout.item_pet_tools){

    override fun convert(holder: BaseViewHolder, item: PetToolsEntity) {
        with(holder.getBinding(ItemPetToolsBinding::bind)){
            // petToolsRes must be a valid drawable resource id.
            petToolsImg.setImageResource(item.petToolsRes)
            petToolsName.text = item.petToolsName
        }
    }



}
