/*
 * Binds the topic-type list, painting the selected row white and every other row with the default
 * background.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemTopicTypeBinding
import com.zalreren.common.entity.TopicTypeBean
import com.zalreren.pethelper.util.ext.getCol

class TopicChooseTypeAdapter : BaseQuickAdapter<TopicTypeBean, BaseViewHolder>(R.layout.item_topic_type) {

    /**
     * Moves the selection flag from oldPosition to position; both must be valid indices, and if
     * they are equal the row stays selected because the set runs after the clear. The whole list
     * is then redrawn.
     */
    fun selectType(oldPosition: Int, position: Int) {
        data[oldPosition].isSelected = false
        data[position].isSelected = true
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: TopicTypeBean) {
        holder.getBinding(ItemTopicTypeBinding::bind).apply {
            topicChooseTypeName.text = item.topicTypeName
            // Both branches set a color so a recycled row never keeps the previous item's
            // background.
            if (item.isSelected) {
                topicChooseTypeRoot.setBackgroundColor(getCol(context, R.color.white))
            } else {
                topicChooseTypeRoot.setBackgroundColor(getCol(context, R.color.bg_default))
            }
        }

    }
}
