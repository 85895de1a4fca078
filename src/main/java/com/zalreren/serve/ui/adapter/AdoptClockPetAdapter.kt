/*
 * Binds each PetBean to an item_adopt_clock_pet row, showing the pet's avatar, nickname and breed
 * name. LoadMoreModule adds the library's load-more support, so further pages can be appended to
 * the list.
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.entity.PetBean
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemAdoptClockPetBinding

/**
 * @Description:    打卡宠物适配器
 */
class AdoptClockPetAdapter: BaseQuickAdapter<PetBean, BaseViewHolder>(R.layout.item_adopt_clock_pet), LoadMoreModule{

    override fun convert(holder: BaseViewHolder, item: PetBean) {
        holder.getBinding(ItemAdoptClockPetBinding::bind).apply {
            // avatarType takes its value from the PET entry of AvatarTypeOp, which marks this
            // image as a pet avatar for ImageLoader.
            ImageLoader.loadAvatar(
                context,
                item.petAvatar,
                adoptClockPetAvatar,
                avatarType = AvatarTypeOp.PET.avatarType
            )
            adoptClockPetName.text = item.petNickname

            adoptClockPetVarieties.apply {
                text = item.breedName
            }
        }
    }

}
