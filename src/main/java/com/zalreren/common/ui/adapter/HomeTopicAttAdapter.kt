/*
 * Fills each row from a TopicBean: the reused group-row layout is bound without reflection, then
 * the avatar is loaded and the title set as the label.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemHomeGroupAttBinding
import com.zalreren.common.entity.TopicBean
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ImageLoader

/**
 *    desc   : 已关注的话题 (the topic hub's row of followed topics; same item as the group hub's row)
 */
class HomeTopicAttAdapter : BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.item_home_group_att) {
    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        val binding = holder.getBinding(ItemHomeGroupAttBinding::bind)
        // The avatar type comes from AvatarTypeOp.TOPIC, since this row reuses the group item's
        // layout but shows topics.
        ImageLoader.loadAvatar(context, item.topicAvatar, binding.homeGroupAttAvatar, AvatarTypeOp.TOPIC.avatarType, true)
        binding.homeGroupAttName.text = item.topicTitle
    }
}
