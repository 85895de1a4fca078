/*
 * Shows the pets to choose from in the toolbox, one row per pet. The selected pet is tracked by
 * the isSelected flag on each item and reflected in the row root's selected state.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemPetToolsPetBinding
import com.zalreren.common.entity.PetBean
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ImageLoader

/**
 * 工具箱宠物适配器
 */
class PetToolsPetAdapter: BaseQuickAdapter<PetBean, BaseViewHolder>(R.layout.item_pet_tools_pet){

    /**
     * 更新选择事件
     */
    fun updateSelected(oldPosition: Int, position: Int) {
        // The old flag is cleared before the new one is set, so passing equal indices leaves that
        // item selected. Both indices must be within data.
        data[oldPosition].isSelected = false
        data[position].isSelected = true
        // A full refresh re-runs convert on every visible row, so both changed rows redraw.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PetBean) {
        with(holder.getBinding(ItemPetToolsPetBinding::bind)){
            ImageLoader.loadAvatar(
                context,
                item.petAvatar,
                petToolsPetAvatar,
                AvatarTypeOp.PET.avatarType
            )
            petToolsPetName.text = item.petNickname
            // The root's selected state drives whatever selected styling its drawables define.
            petToolsPetRoot.isSelected = item.isSelected
        }
    }
}
