/*
 * Binds topic records into a paged, load-more list: each row shows the topic image, the title
 * framed by '#' marks and a tag label that is hidden when the tag is blank.
 */
package com.zalreren.discover.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.databinding.ItemTopTopicBinding
import com.zalreren.common.entity.TopicBean
import com.zalreren.discover.R
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.setVisible

/**
 * 话题
 */
class TopTopicAdapter : BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.item_top_topic), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        val binding = holder.getBinding(ItemTopTopicBinding::bind)
        binding.run {
            ImageLoader.load(context, item.topicAvatar, topicImage, true)
            // For example, a title of Cats is shown as #Cats#.
            topicTitle.text = "#" + item.topicTitle + "#"
            topicFlag.text = item.topicTag
            // Visibility is set on every bind, so a recycled row with no tag does not keep the
            // label from an earlier row.
            topicFlag.setVisible(!item.topicTag.isNullOrBlank())
        }

    }
}
