/*
 * Shows pets as tappable tags for a post. Each row's selected and enabled look is read from flags
 * on its PetBean. change and disableItem edit those flags in the backing data and then rebind only
 * that row, so the state lives in the items, not in the views.
 */
package com.zalreren.publish.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.entity.PetBean
import com.zalreren.publish.R
import com.zalreren.publish.databinding.ItemPublishTagBinding

/**
 *      描述  发布宠物选择adapter
 */
class PublishPetAdapter : BaseQuickAdapter<PetBean, BaseViewHolder>(R.layout.item_publish_tag) {

    override fun convert(holder: BaseViewHolder, item: PetBean) {
        holder.getBinding(ItemPublishTagBinding::bind).apply {
            publishTagName.text = item.petNickname
            // Both flags are set on every bind so a recycled view never keeps another pet's state.
            publishTagName.isSelected = item.isSelected
            publishTagName.isEnabled = item.isEnable
        }
    }

    /**
     * 改变该Item选中状态
     */
    fun change(position: Int) {
        // No cap on how many pets can be selected, unlike the tag adapter; position must be a
        // valid index in data.
        data[position].isSelected = !data[position].isSelected
        notifyItemChanged(position)
    }

    /**
     * 让某个Item无法被选中
     */
    fun disableItem(position: Int) {
        // Only the enabled flag is cleared; the selected flag is left as it is.
        data[position].isEnable = false
        notifyItemChanged(position)
    }

}
