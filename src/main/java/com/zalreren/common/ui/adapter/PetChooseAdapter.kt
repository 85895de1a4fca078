/*
 * Binds a sectioned breed picker where each PetChooseSection carries either a header String or a
 * PetBreedBean in breedEntity. The base section adapter picks the header layout or the breed
 * layout for each entry. findPositionByLetter maps an index letter to the list position to scroll
 * to.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemPetChooseBinding
import com.zalreren.common.databinding.ItemSectionHeaderBinding
import com.zalreren.common.entity.PetBreedBean
import com.zalreren.common.entity.PetChooseSection
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ImageLoader

class PetChooseAdapter : BaseSectionQuickAdapter<PetChooseSection, BaseViewHolder>(
    R.layout.item_section_header,
    R.layout.item_pet_choose
) {

    override fun convert(holder: BaseViewHolder, item: PetChooseSection) {
        val binding = holder.getBinding(ItemPetChooseBinding::bind)
        // Item rows must hold a PetBreedBean; any other type here throws ClassCastException.
        val itemValue = item.breedEntity as PetBreedBean
        ImageLoader.loadAvatar(
            context,
            itemValue.breedAvatar,
            binding.petChooseImg,
            AvatarTypeOp.PET.avatarType
        )
        binding.petChooseName.text = itemValue.breedName
    }

    override fun convertHeader(helper: BaseViewHolder, item: PetChooseSection) {
        val binding = helper.getBinding(ItemSectionHeaderBinding::bind)
        if (item.breedEntity is String) {
            binding.sectionHeader.text = item.breedEntity.toString()
        }
    }

    /**
     * 根据字符查找头部
     */
    fun findPositionByLetter(letter: String): Int {
        // Scans in list order and returns the first match, either a header equal to the letter or
        // a breed with that firstChar, else -1. Example: [header "A", Akita, header "B", Beagle]
        // with "B" returns 2.
        data.forEachIndexed { index, sectionEntity ->
            if (sectionEntity.isHeader) {
                if (sectionEntity.breedEntity == letter) {
                    return index
                }
            } else {
                val value = sectionEntity.breedEntity as PetBreedBean
                if (value.firstChar == letter) return index
            }
        }

        return -1
    }
}
