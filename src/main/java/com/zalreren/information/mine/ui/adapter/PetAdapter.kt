/*
 * Renders the pet management list, where each PetBean is either a real pet card or an add-pet
 * cell. convert switches on type to show one of two roots. For a pet it loads the avatar, name,
 * breed and a badge, then tints the card by gender. The three rounded backgrounds are built lazily
 * on first use, when context is available, and are then reused by every row of this adapter.
 */
package com.zalreren.information.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.noober.background.drawable.DrawableCreator
import com.zalreren.common.entity.PetBean
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemMinePetBinding
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.op.PetGenderOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.getDp2px
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.setVisible

/**
 *  宠物管理：adapter
 */
class PetAdapter : BaseQuickAdapter<PetBean, BaseViewHolder>(R.layout.item_mine_pet) {

    /**
     *  gg
     */
    private val ggDrawable by lazy {
        (DrawableCreator.Builder()
            .setSolidColor(getCol(context, R.color.pet_gg))
            .setCornersRadius(getDp2px(5))
            .build())
    }

    /**
     *  mm
     */
    private val mmDrawable by lazy {
        (DrawableCreator.Builder()
            .setSolidColor(getCol(context, R.color.pet_mm))
            .setCornersRadius(getDp2px(5))
            .build())
    }

    /**
     *  其他
     */
    private val otherDrawable by lazy {
        (DrawableCreator.Builder()
            .setSolidColor(getCol(context, R.color.pet_other))
            .setCornersRadius(getDp2px(5))
            .build())
    }
    override fun convert(holder: BaseViewHolder, item: PetBean) {
        val binding = holder.getBinding(ItemMinePetBinding::bind)
        // Type 0 is a pet; any other value draws the add-pet cell instead.
        if (item.type == 0) {
            // 宠物
            binding.minePetMsgRoot.visible()
            binding.minePetAddRoot.gone()
            ImageLoader.loadAvatar(context, item.petAvatar, binding.minePetAvatar, AvatarTypeOp.PET.avatarType)
            // The badge shows only when isBindingCard is 2; any other value hides it.
            binding.minePeBadge.setVisible(item.isBindingCard == 2)
            binding.minePetName.text = item.petNickname
            binding.minePetBreed.text = item.breedName
            // 宠物的性别
            when (item.petGender) {
                PetGenderOp.GG.genderId -> {
                    binding.minePetRoot.background = ggDrawable
                }
                PetGenderOp.MM.genderId -> {
                    binding.minePetRoot.background = mmDrawable
                }
                else -> {
                    // Genders matching neither GG nor MM fall back to the neutral colour.
                    binding.minePetRoot.background = otherDrawable
                }
            }

        } else {
            // 添加宠物
            binding.minePetAddRoot.visible()
            binding.minePetMsgRoot.gone()
            // The background is set in both branches so a reused holder never keeps the previous
            // pet's gender colour.
            binding.minePetRoot.background = otherDrawable
        }
    }
}
