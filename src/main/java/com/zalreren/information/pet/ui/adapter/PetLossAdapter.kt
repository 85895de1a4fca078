/*
 * Binds each pet loss record by showing its createTime, converted by
 * TimeConvertUtil.convertBeforeTime, in the row's time text.
 */
package com.zalreren.information.pet.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemPetLossBinding
import com.zalreren.information.pet.entity.PetLossBean
import com.zalreren.pethelper.util.TimeConvertUtil

/**
 * Holds no state of its own; the item list and paging come from BaseQuickAdapter and
 * LoadMoreModule.
 */
class PetLossAdapter: BaseQuickAdapter<PetLossBean, BaseViewHolder>(R.layout.item_pet_loss), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PetLossBean) {
        val binding = holder.getBinding(ItemPetLossBinding::bind)
        val timeStr = TimeConvertUtil.convertBeforeTime(item.createTime)
        binding.timeText.text = timeStr
    }
}
