/*
 * Binds invite-to-answer notifications to the shared message row. Every title is "<nickname>
 * 邀请我回答", with the nickname clickable. The content always shows messageTitleOrContent, and there
 * is no check for deleted rows.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemMessageCommonBinding
import com.zalreren.common.entity.NoticeBean
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.view.CustomTextView

class MessageInviteAdapter : BaseQuickAdapter<NoticeBean, BaseViewHolder>(R.layout.item_message_common), LoadMoreModule {

    init {
        // Avatar taps are delivered through the adapter's child click listener.
        addChildClickViewIds(R.id.messageCommonCiv)
    }

    override fun convert(holder: BaseViewHolder, item: NoticeBean) {
        holder.getBinding(ItemMessageCommonBinding::bind).apply {

            messageCommonCiv.loadAvatar(item.messageTargetUserAvatar, item.rankingLevel)

            // The dot marks unread invites, which are those whose messageStatus is "0".
            redPointTv.setVisible(item.messageStatus == "0")
            val title = "${item.messageTargetUserNickname} 邀请我回答"
            // The nickname opens the sender's page, while the second callback passes other title
            // taps to the row click.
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


            // Content is shown for every invite because, unlike comment rows, there is no
            // delStatus check here.
            messageCommonContentTv.visible()
            messageCommonContentTv.setContent(item.messageTitleOrContent)

            // createTime is rendered as a relative "time ago" label.
            messageCommonDateTv.text = TimeConvertUtil.convertBeforeTime(item.createTime)
        }
    }
}
