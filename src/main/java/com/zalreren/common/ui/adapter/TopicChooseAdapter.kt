/*
 * Binds topic rows for a chooser list, where a row is either a real topic (non-blank topicId) with
 * avatar, participant count and follow button, or a placeholder entry with a local background
 * image and a plain title. The follow button is registered for child clicks, and toggleFollow
 * flips the stored isFollow and rebinds just that row, so convert redraws the button from the
 * bean.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemTopicBinding
import com.zalreren.common.entity.TopicBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.ext.dealNum

class TopicChooseAdapter : BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.item_topic) {

    init {
        // Registers the follow button so its taps reach the child-click listener instead of
        // counting as a click on the whole row.
        addChildClickViewIds(R.id.topicAtt)
    }

    fun toggleFollow(position: Int) {
        // Any value other than 0 counts as followed and becomes 0, so 2 toggles to 0, not 1;
        // position must be a valid index into data.
        if (data[position].isFollow == 0) {
            data[position].isFollow = 1
        } else {
            data[position].isFollow = 0
        }
        // Only this row is rebound; convert then reads isFollow again to set the label and the
        // selected state.
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        holder.getBinding(ItemTopicBinding::bind).apply {
            when {
                // Placeholder rows hide the follow button and clear the other branch's texts,
                // because recycled holders may still show a previous topic's values.
                item.topicId.isNullOrBlank() -> {
                    noTopicImage.visible()
                    topicAtt.gone()
                    topicPerson.text = ""
                    topicTitle.text = ""
                    noTopicTitle.text = item.topicTitle
                    ImageLoader.loadCornerRes(context, R.drawable.bg_topic, topicImage)
                }
                else -> {
                    noTopicImage.gone()
                    topicAtt.visible()
                    noTopicTitle.text = ""
                    topicPerson.text = item.partNumber.dealNum() + "人已参与"
                    ImageLoader.load(context, item.topicAvatar, topicImage)
                    topicTitle.text = "#" + item.topicTitle + "#"
                    // Only isFollow 1 gives the followed label and selected state; 0 or any other
                    // value shows the plain follow label.
                    topicAtt.text = when (item.isFollow) {
                        1 -> "已关注"
                        else -> "关注"
                    }
                    topicAtt.isSelected = item.isFollow == 1
                }
            }
            // Runs after both branches, so the tag shows on placeholders too whenever it is
            // non-blank.
            topicFlag.setVisible(!item.topicTag.isNullOrBlank())
            topicFlag.text = item.topicTag

        }

    }
}
