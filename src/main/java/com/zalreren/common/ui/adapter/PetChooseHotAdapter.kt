/*
 * Binds the grid of popular breeds, each cell showing the breed avatar and name. It uses the same
 * pet avatar type as the sectioned list but passes an extra true flag to ImageLoader.loadAvatar.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemPetChooseHotBinding
import com.zalreren.common.entity.PetBreedBean
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ImageLoader

class PetChooseHotAdapter : BaseQuickAdapter<PetBreedBean, BaseViewHolder>(R.layout.item_pet_choose_hot) {

    override fun convert(holder: BaseViewHolder, item: PetBreedBean) {
        val binding = holder.getBinding(ItemPetChooseHotBinding::bind)
        ImageLoader.loadAvatar(
            context,
            item.breedAvatar,
            binding.petChooseHotImg,
            AvatarTypeOp.PET.avatarType,
            true
        )
        binding.petChooseHotName.text = item.breedName
    }
}
