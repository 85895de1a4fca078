/*
 * Lists pet reminders. Each row shows an icon that RemindOp.imgOf picks from the reminder type id,
 * the reminder type name, and the first ten characters of lastTime.
 */
package com.zalreren.information.pet.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemPetPostRemindBinding
import com.zalreren.information.pet.entity.PetPostRemindBean
import com.zalreren.pethelper.op.RemindOp
import com.zalreren.pethelper.util.ext.sliceStr

/**
 * @Description: 宠物提醒
 */
class PetPostRemindAdapter : BaseQuickAdapter<PetPostRemindBean, BaseViewHolder>(R.layout.item_pet_post_remind) {

    override fun convert(holder: BaseViewHolder, item: PetPostRemindBean) {
        val itemBinding = holder.getBinding(ItemPetPostRemindBinding::bind)
        // The chosen drawable is set as the view's background, not as its image content.
        itemBinding.image.setBackgroundResource(RemindOp.imgOf(item.remindTypeTypeId))
        itemBinding.nameText.text = item.remindTypeName
        // sliceStr(0..9) keeps the characters at indexes 0 through 9 inclusive, which is ten
        // characters.
        itemBinding.timeText.text = item.lastTime.sliceStr(0..9)
    }

}
