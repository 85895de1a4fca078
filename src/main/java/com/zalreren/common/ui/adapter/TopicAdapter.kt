/*
 * Binds topics to list rows showing avatar, #title#, optional tag and participant count, plus one
 * action button. When built with `isFromCreator` the button always reads "去发布" in the selected
 * state. Otherwise it reflects `isFollow`, which `toggleFollow` flips locally before asking for
 * that row to be rebound.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemTopicBinding
import com.zalreren.common.entity.TopicBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.visible

/**
 * 话题适配器
 *
 */
class TopicAdapter(private val isFromCreator: Boolean = false) :
    BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.item_topic), LoadMoreModule {

    init {
        // Registering `topicAtt` lets the adapter's child-click listener receive taps on the
        // button.
        addChildClickViewIds(R.id.topicAtt)
    }

    /**
     * A value of 0 becomes 1, and any other value becomes 0. `notifyItemChanged` rebinds the row
     * so `convert` redraws the button's label and selection.
     */
    fun toggleFollow(position: Int) {
        if (data[position].isFollow == 0)
            data[position].isFollow =  1
        else
            data[position].isFollow =  0
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        val binding = holder.getBinding(ItemTopicBinding::bind)
        binding.topicAtt.visible()
        ImageLoader.load(context, item.topicAvatar, binding.topicImage, true)
        binding.topicTitle.text = "#${item.topicTitle}#"
        // The tag view is hidden when `topicTag` is null or blank.
        binding.topicFlag.setVisible(item.topicTag.isNullOrBlank().not())
        binding.topicFlag.text = item.topicTag
        binding.topicPerson.text = "${item.partNumber.dealNum()}人已参与"
        // In creator mode `isFollow` is ignored entirely.
        if(isFromCreator){
            binding.topicAtt.text = "去发布"
            binding.topicAtt.isSelected = true
        } else {
            binding.topicAtt.text = if (item.isFollow == 1) "已关注" else "关注"
            binding.topicAtt.isSelected = item.isFollow == 1
        }
    }
}
