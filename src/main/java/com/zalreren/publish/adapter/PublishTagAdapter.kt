/*
 * Shows post tags as toggleable chips and caps how many can be selected at once. Selection state
 * is stored on each TagBean. change reads the current flag, and counts all selected items only
 * when a tag is being turned on. At the cap it shows a toast and leaves the data unchanged.
 */
package com.zalreren.publish.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.entity.TagBean
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.publish.R
import com.zalreren.publish.databinding.ItemPublishTagBinding

/**
 *      描述  发布贴子标签adapter
 */
class PublishTagAdapter : BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.item_publish_tag) {

    companion object {
        /**
         * The toast text repeats this number, so both must change together.
         */
        private const val MAX_SELECTED_TAGS = 3
    }

    override fun convert(holder: BaseViewHolder, item: TagBean) {
        holder.getBinding(ItemPublishTagBinding::bind).apply {
            publishTagName.text = item.tagName
            publishTagName.isSelected = item.isSelected
        }
    }

    /**
     * 改变该Item选中状态
     */
    fun change(position: Int) {
        val selected = data[position].isSelected
        // Deselecting is never blocked, so a user at the cap can always free a slot.
        if (selected) {
            data[position].isSelected = !data[position].isSelected
            notifyItemChanged(position)
        } else {
            // The whole list is counted on each tap. The tapped item is unselected in this branch,
            // so it is not in the count.
            val sum = data.count {
                it.isSelected
            }
            // Example: with 3 tags already selected, sum is 3 and 3 ≥ 3, so a fourth tap only
            // toasts. With 2 selected, the tap selects, making 3.
            if (sum >= MAX_SELECTED_TAGS) {
                toast("最多选择3个标签")
            } else {
                data[position].isSelected = !data[position].isSelected
                notifyItemChanged(position)
            }

        }
    }


}
