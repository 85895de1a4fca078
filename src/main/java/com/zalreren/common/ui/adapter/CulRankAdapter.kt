/*
 * Binds pet ranking entries to list rows. Each row shows an avatar drawn with its ranking level,
 * the nickname, an info line combining breed, gender and birthday, and a hot count. The badge
 * image is chosen by the row's position, not by the item, so the first two rows get their own
 * badges.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemCulRankBinding
import com.zalreren.common.entity.PetRankBean
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.isNullOrBlank

class CulRankAdapter : BaseQuickAdapter<PetRankBean, BaseViewHolder>(R.layout.item_cul_rank) {

    override fun convert(holder: BaseViewHolder, item: PetRankBean) {
        val binding: ItemCulRankBinding = holder.getBinding(ItemCulRankBinding::bind)

        binding.cluRankAvatar.loadAvatar(item.petAvatar, item.rankingLevel, avatarType = AvatarTypeOp.PET.avatarType)
        binding.cluRankName.setText(item.petNickname)
        // Breed and gender each get a trailing space only when they are not blank, so missing
        // parts leave no gaps. For example, a blank breed makes the line start with the gender
        // text and then the birthday text.
        binding.cluRankInfo.setText("${if (item.petBreedName.isNullOrBlank()) "" else "${item.petBreedName} "}" +
                "${if (dealPetGender(item.petGender).isNullOrBlank()) "" else "${dealPetGender(item.petGender)} "}" +
                "${dealBirthday(item.petBirthday, "")}")

        binding.cluRankHot.setText(dealNum(item.petCount))
        // Position 0 gets the first badge and position 1 the second; every later row shares the
        // third badge.
        when (holder.absoluteAdapterPosition) {
            0 -> binding.culRankLogo.setImageResource(R.mipmap.ic_rank_1)
            1 -> binding.culRankLogo.setImageResource(R.mipmap.ic_rank_2)
            else -> binding.culRankLogo.setImageResource(R.mipmap.ic_rank_3)
        }
    }
}
