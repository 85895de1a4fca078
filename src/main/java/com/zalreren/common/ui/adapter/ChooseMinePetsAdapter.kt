/*
 * Binds a list of PetBean items into rows showing avatar, nickname, breed, a badge and a selection
 * mark. Selection is stored only in each bean's isSelected flag: change flips it and redraws that
 * row, and convert reads it back to show or hide the mark.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemChooseMinePetsBinding
import com.zalreren.common.entity.PetBean
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.setVisible

class ChooseMinePetsAdapter :
    BaseQuickAdapter<PetBean, BaseViewHolder>(R.layout.item_choose_mine_pets) {

    /**
     * Toggles rather than sets, so several pets can be selected at once; position must be a valid
     * index into data or the access throws.
     */
    fun change(position: Int) {
        data[position].isSelected = !data[position].isSelected
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: PetBean) {
        val itemBinding = holder.getBinding(ItemChooseMinePetsBinding::bind)
        ImageLoader.loadAvatar(
            context,
            item.petAvatar,
            itemBinding.choosePetAvatar,
            AvatarTypeOp.PET.avatarType,
            true
        )
        itemBinding.choosePetName.text = item.petNickname
        itemBinding.choosePetBreed.text = item.breedName
        // The badge shows only when isBindingCard equals 2; any other value hides it.
        itemBinding.choosePetBadge.setVisible(item.isBindingCard == 2)
        itemBinding.choosePetSel.setVisible(item.isSelected)
    }

}
