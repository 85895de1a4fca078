/*
 * Shows each pet as its avatar image only, with no other PetBean fields bound. It passes the
 * avatar type from AvatarTypeOp.PET to ImageLoader.loadAvatar along with the pet's avatar value.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemCulPetBinding
import com.zalreren.common.entity.PetBean
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ImageLoader

class CulPetAdapter : BaseQuickAdapter<PetBean, BaseViewHolder>(R.layout.item_cul_pet) {
    override fun convert(holder: BaseViewHolder, item: PetBean) {
        holder.getBinding(ItemCulPetBinding::bind).apply {
            ImageLoader.loadAvatar(
                context,
                item.petAvatar,
                culPetAvatar,
                AvatarTypeOp.PET.avatarType
            )
        }
    }
}
