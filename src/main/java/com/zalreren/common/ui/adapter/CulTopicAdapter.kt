/*
 * Binds topic entries to list rows with a hashtag-wrapped title, a participant count, a follow
 * button and a hot badge chosen by position. Host code that handles the follow button's child
 * click can call toggleFollow, which flips the stored flag and rebinds that row.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemCulTopicBinding
import com.zalreren.common.entity.TopicBean
import com.zalreren.pethelper.util.ext.dealNum

class CulTopicAdapter : BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.item_cul_topic) {

    init {
        addChildClickViewIds(R.id.culTopicAtt)
    }

    /**
     * Flips isFollow between 0 and 1 in the backing list, and any value other than 0 becomes 0.
     * notifyItemChanged then reruns convert, so the button text and selected state match the new
     * value.
     */
    fun toggleFollow(position: Int) {
        data[position].isFollow =
            if (data[position].isFollow == 0) 1 else 0
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        val binding: ItemCulTopicBinding = holder.getBinding(ItemCulTopicBinding::bind)

        binding.culTopicTitle.setText("#${item.topicTitle}#")
        binding.culTopicNum.setText("${dealNum(item.partNumber)}位宠友正在参与此话题")
        binding.culTopicAtt.setText(if (item.isFollow == 1) "已关注" else "关注")
        binding.culTopicAtt.isSelected = item.isFollow == 1

        when (holder.absoluteAdapterPosition) {
            0 -> binding.culTopicLogo.setImageResource(R.mipmap.ic_hot_1)
            1 -> binding.culTopicLogo.setImageResource(R.mipmap.ic_hot_2)
            else -> binding.culTopicLogo.setImageResource(R.mipmap.ic_hot_3)
        }
    }
}
