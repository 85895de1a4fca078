/*
 * Binds pet cards for the user's pet list: avatar, nickname, breed, a badge, a background tinted
 * by gender, and three shortcuts. The shortcuts open the weight, account and record routes for
 * that pet's id. The three background drawables are built lazily, once per adapter, and every row
 * shares them.
 */
package com.zalreren.information.pet.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.viewbinding.nonreflection.getBinding
import com.noober.background.drawable.DrawableCreator
import com.zalreren.common.entity.PetBean
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemMineAllPetBinding
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.op.PetGenderOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.getDp2px
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.visible

/**
 * When fromSel is true, every row hides toolsRoot.
 */
class MineAllPetAdapter(private val fromSel: Boolean = false) :
    BaseQuickAdapter<PetBean, BaseViewHolder>(R.layout.item_mine_all_pet), LoadMoreModule {

    /**
     * Built on first use inside convert, when the adapter's context is reachable. The three
     * drawables differ only in color and share a 5dp corner radius.
     */
    private val _drawableGG by lazy {
        DrawableCreator.Builder()
            .setSolidColor(getCol(context, R.color.pet_gg))
            .setCornersRadius(getDp2px(5))
            .build()
    }

    private val _drawableMM by lazy {
        DrawableCreator.Builder()
            .setSolidColor(getCol(context, R.color.pet_mm))
            .setCornersRadius(getDp2px(5))
            .build()
    }

    private val _drawableOther by lazy {
        DrawableCreator.Builder()
            .setSolidColor(getCol(context, R.color.pet_other))
            .setCornersRadius(getDp2px(5))
            .build()
    }

    override fun convert(holder: BaseViewHolder, item: PetBean) {
        holder.getBinding(ItemMineAllPetBinding::bind).apply {
            // Both branches set the state, so a recycled row never keeps the other mode's tools
            // visibility.
            if (fromSel) {
                toolsRoot.gone()
            } else {
                toolsRoot.visible()
            }
            ImageLoader.loadAvatar(context, item.petAvatar, avatar, AvatarTypeOp.PET.avatarType, true)

            name.text = item.petNickname

            breed.text = item.breedName

            // The badge shows only when isBindingCard equals 2; any other value hides it.
            badge.setVisible(item.isBindingCard == 2)

            // Any gender id other than the GG and MM ids, including an unknown one, gets the other
            // color.
            when (item.petGender) {
                PetGenderOp.GG.genderId -> {
                    petRoot.background = _drawableGG
                }
                PetGenderOp.MM.genderId -> {
                    petRoot.background = _drawableMM
                }
                else -> {
                    petRoot.background = _drawableOther
                }
            }

            // The blocks are assigned again on every bind, so each one captures the current item's
            // petId and a reused row never opens the previous pet.
            weight.invoke {
                ARouter.getInstance().build("/common/petWeight").withString("petId", item.petId).navigation()
            }
            account.invoke {
                ARouter.getInstance().build("/information/account").withString("petId", item.petId).navigation()
            }
            planCard.invoke {
                ARouter.getInstance().build("/information/petRecord").withString("petId", item.petId).navigation()
            }
        }
    }
}
