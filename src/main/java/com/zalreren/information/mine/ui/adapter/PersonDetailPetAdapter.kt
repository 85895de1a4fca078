/*
 * Shows a person's pets as a plain list of breeds with no paging. For each PetBreedBean, convert
 * loads the breed avatar into the row through ImageLoader, passing the pet avatar type, and writes
 * the breed name beside it.
 */
package com.zalreren.information.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.entity.PetBreedBean
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemPersonDetailPetBinding
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ImageLoader

/**
 *  宠物
 */
class PersonDetailPetAdapter : BaseQuickAdapter<PetBreedBean, BaseViewHolder>(R.layout.item_person_detail_pet) {
    override fun convert(holder: BaseViewHolder, item: PetBreedBean) {
        val binding = holder.getBinding(ItemPersonDetailPetBinding::bind)
        ImageLoader.loadAvatar(context, item.breedAvatar, binding.personDetailPetAvatar, AvatarTypeOp.PET.avatarType)
        binding.personDetailPetName.text = item.breedName
    }
}
