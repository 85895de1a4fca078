package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemTagsBinding
import com.zalreren.common.entity.TagBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.dealNum

/**
 * Tags of one tag group (TagListActivity): avatar, name, description, follower count and a follow
 * button (child click on tagAtt).
 */
class TagAdapter : BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.item_tags) {

    init {
        addChildClickViewIds(R.id.tagAtt)
    }

    /**
     * Flips the follow state of one row after the server accepted the change: 0 becomes 1 and any
     * other value becomes 0.
     */
    fun toggleFollow(position: Int) {
        data[position].isFollow = if (data[position].isFollow == 0) 1 else 0
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: TagBean) {
        holder.getBinding(ItemTagsBinding::bind).apply {
            ImageLoader.load(context, item.tagAvatar, tagImg)
            tagTitle.text = item.tagName
            tagIntro.text = item.tagDescription
            tagPerson.text = item.followCount.dealNum() + "人关注"
            tagAtt.text = if (item.isFollow == 1) "已关注" else "关注"
            tagAtt.isSelected = item.isFollow == 1
        }
    }
}
