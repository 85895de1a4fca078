/*
 * Shows pets in a multi-select list that uses the same row layout as PairPetAdapter. change flips
 * one item's isSelected flag, and convert maps that flag to the visibility of promisePetSelect.
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.entity.PetBean
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.invisible
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemPromisePetBinding

class PromisePetAdapter : BaseQuickAdapter<PetBean, BaseViewHolder>(R.layout.item_promise_pet) {

    /**
     * The position must lie inside data. Only that row is refreshed, through notifyItemChanged.
     * Calling this twice on the same position restores the original state.
     */
    fun change(position: Int) {
        data[position].isSelected = !data[position].isSelected
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: PetBean) {
        val binding = holder.getBinding(ItemPromisePetBinding::bind)
        binding.promisePetInfo.text = "${item.petNickname} ${item.breedName} ${dealBirthday(item.petBirthday, "")}"
        if (item.isSelected)
        {
            binding.promisePetSelect.visible()
        }
        else
        {
            binding.promisePetSelect.invisible()
        }
    }

}
