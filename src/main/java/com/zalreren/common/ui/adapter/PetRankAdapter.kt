/*
 * Fills each pet ranking row with avatar, rank number, nickname, a short description and a count.
 * The rank is taken from the row's position, not from the record.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemPetRankBinding
import com.zalreren.common.entity.PetRankBean
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.isNullOrBlank

/**
 * 宠物排名 适配器
 */
class PetRankAdapter :
    BaseQuickAdapter<PetRankBean, BaseViewHolder>(R.layout.item_pet_rank),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PetRankBean) {
        with(holder.getBinding(ItemPetRankBinding::bind)){
            ImageLoader.loadAvatar(
                context,
                item.petAvatar,
                expertAvatar,
                AvatarTypeOp.PET.avatarType
            )
            // The rank is the absolute adapter position plus 3, so the row at position 0 reads 4
            // and the row at position 5 reads 8.
            expertIndex.text = (holder.absoluteAdapterPosition + 3).toString()
            expertNickname.text = item.petNickname
            // Breed and gender each get a trailing space and are left out entirely when blank. For
            // example, a pet with no breed shows only the gender and then the dealBirthday text.
            expertDes.text = "${
                if (item.petBreedName.isNullOrBlank()) "" else "${item.petBreedName} "
            }${
                if (dealPetGender(item.petGender).isNullOrBlank()) "" else "${dealPetGender(item.petGender)} "
            }${dealBirthday(item.petBirthday, "")}"
            // The count goes through dealNum before display.
            expertScore.text = item.petCount.dealNum()
        }
    }
}
