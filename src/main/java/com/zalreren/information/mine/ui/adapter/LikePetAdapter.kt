/*
 * Fills each liked-breed row with the breed's avatar, name and description, taken directly from a
 * PetBreedBean.
 */
package com.zalreren.information.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.entity.PetBreedBean
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemLikePetBinding
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ImageLoader

class LikePetAdapter : BaseQuickAdapter<PetBreedBean, BaseViewHolder>(R.layout.item_like_pet) {

    override fun convert(holder: BaseViewHolder, item: PetBreedBean) {
        holder.getBinding(ItemLikePetBinding::bind).apply {
            // The breed avatar is loaded into the avatar view through ImageLoader, with the avatar
            // type taken from AvatarTypeOp.PET.
            ImageLoader.loadAvatar(context, item.breedAvatar, avatar, AvatarTypeOp.PET.avatarType)
            name.text = item.breedName
            description.text = item.breedDesc
        }
    }
}
