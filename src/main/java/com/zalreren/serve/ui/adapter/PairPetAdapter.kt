/*
 * Shows a pet list in which one row is selected. moveSelection clears isSelected on one item and
 * sets it on another, and convert turns each flag into the visibility of promisePetSelect. The
 * caller keeps track of the current position and must pass it back as oldSelectPosition.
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

class PairPetAdapter : BaseQuickAdapter<PetBean, BaseViewHolder>(R.layout.item_promise_pet) {

    /**
     * Both positions must lie inside data, or the indexing throws. Passing the same position twice
     * leaves that item selected. notifyDataSetChanged rebinds every row.
     */
    fun moveSelection(oldSelectPosition: Int, newSelectPosition: Int) {
        data[oldSelectPosition].isSelected = false
        data[newSelectPosition].isSelected = true
        notifyDataSetChanged()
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
