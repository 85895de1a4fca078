/*
 * Binds topic rows and lets the caller flip a topic's follow state on the device only.
 * toggleFollow changes the record in mData and rebinds that row, and convert then builds the
 * follow button's text and selected state from the same isFollow value.
 */
package com.zalreren.discover.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalreren.common.entity.TopicBean
import com.zalreren.discover.R
import com.zalreren.pethelper.app.dealNum
import com.zalreren.pethelper.util.ImageLoader

//话题
class TopicAdapter :
    BaseQuickAdapter<TopicBean.Record, BaseViewHolder>(R.layout.item_topic) {

    fun toggleFollow(position: Int) {
        mData[position].apply {
            // Any value other than 0 becomes 0, so only 0 and 1 alternate; position must index
            // mData.
            isFollow = if (isFollow == 0) 1 else 0
        }
        notifyItemChanged(position)
    }

    override fun convert(helper: BaseViewHolder, item: TopicBean.Record) {
        helper.getView<TextView>(R.id.topicAtt).run {
            ImageLoader.loadCircle(mContext, item.topicAvatar, helper.getView(R.id.topicImg))
            helper.setText(R.id.topicTitle, "#${item.topicTitle}#")
            helper.setText(R.id.topicIntro, item.topicIntroduction)
            helper.setText(R.id.topicPerson, dealNum(item.partNumber) + "人已参与")
            text = if (item.isFollow == 1) "已关注" else "关注"
            isSelected = item.isFollow == 1
            helper.addOnClickListener(R.id.topicAtt)
        }

    }
}
