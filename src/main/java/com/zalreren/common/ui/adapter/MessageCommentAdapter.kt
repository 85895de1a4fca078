/*
 * Binds each NoticeBean to the shared message row for either comment or reply notifications, with
 * isComment fixed at construction choosing the wording. convert builds a title from the sender's
 * nickname plus either fixed question-and-answer wording or the type name looked up from
 * messageRecordTargetType. CustomTextView then makes the nickname a link to that user's page. The
 * avatar is registered for child clicks, and LoadMoreModule adds paging.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemMessageCommonBinding
import com.zalreren.common.entity.NoticeBean
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.view.CustomTextView

/**
 * 评论 回复 共用一个适配器
 */
class MessageCommentAdapter(private val isComment: Boolean = true) :
    BaseQuickAdapter<NoticeBean, BaseViewHolder>(R.layout.item_message_common),
    LoadMoreModule {

    init {
        // Registering the avatar id sends avatar taps to the adapter's child click listener.
        addChildClickViewIds(R.id.messageCommonCiv)
    }

    override fun convert(holder: BaseViewHolder, item: NoticeBean) {
        holder.getBinding(ItemMessageCommonBinding::bind).apply {

            messageCommonCiv.loadAvatar(item.messageTargetUserAvatar, item.rankingLevel)

            // The unread dot shows only when messageStatus is exactly "0".
            redPointTv.setVisible(item.messageStatus == "0")

            // A null or blank postType falls back to "0" before the type lookup, so "" is treated
            // as "0".
            val postType =
                if (item.postType.isNullOrBlank()) "0" else item.postType
            val title = if (PublishOp.typeOf(postType) == PublishOp.QUESTION) {
                // With isComment true this reads "answered my question"; with it false it reads
                // "replied to my answer".
                item.messageTargetUserNickname + (if (isComment) "回答" else "回复") + "了我的" + (if (isComment) "问题" else "回答")
            } else {
                item.messageTargetUserNickname + (if (isComment) "评论" else "回复") + "了我的" + MessageTypeOp.typeOf(
                    item.messageRecordTargetType).typeName
            }

            // The first callback opens the sender's page from messageUserId and nickname; the
            // second forwards to the row's own click.
            CustomTextView(
                context,
                textView = messageCommonTitleTv,
                preText = "",
                text = title,
                clickText = item.messageTargetUserNickname,
                color = R.color.colorPrimary,
                { ARouterUtil.goToPerson(item.messageUserId, item.messageTargetUserNickname) },
                { holder.itemView.performClick() }
            ).transform()

            // 该评论/回复是否被删除了
            messageDelTipTv.setVisible(item.delStatus == "1")
            // The tip follows the mode, giving "该评论已删除" for comments and "该回复已删除" for replies.
            messageDelTipTv.text =
                StringBuilder().append('该').append(if (isComment) "评论" else "回复")
                    .append("已删除").toString()
            // Content and tip are shown exclusively on delStatus "1"; the content is still set
            // while hidden.
            messageCommonContentTv.setVisible(item.delStatus != "1")
            messageCommonContentTv.setContent(item.messageContent)

            messageCommonDateTv.text = TimeConvertUtil.convertBeforeTime(item.createTime)
        }
    }
}
