/*
 * Shows the user's own comments as message rows, paged via LoadMoreModule. Each row gets the
 * commenter's avatar with ranking level, a title sentence built by CustomTextView, the comment
 * content, and the creation time converted by TimeConvertUtil.
 */
package com.zalreren.information.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.databinding.ItemMessageCommonBinding
import com.zalreren.common.entity.ArticleCommentBean
import com.zalreren.information.R
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.CustomTextView

class MineCommentAdapter :
    BaseQuickAdapter<ArticleCommentBean, BaseViewHolder>(R.layout.item_message_common),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ArticleCommentBean) {
        holder.getBinding(ItemMessageCommonBinding::bind).apply {
            messageCommonCiv.loadAvatar(item.commentUserAvatar, item.rankingLevel)
            if (PublishOp.typeOf(item.commentPostType) == PublishOp.QUESTION)
                CustomTextView(
                    context,
                    messageCommonTitleTv,
                    "我回答了",
                    "${item.commentPostUserNickname}的问题",
                    item.commentPostUserNickname,
                    R.color.colorPrimary,
                    {
                        // The first callback opens the post author's profile through
                        // ARouterUtil.goToPerson. The second forwards to the row's own click, so a
                        // tap the title consumes still triggers the row's click handling.
                        ARouterUtil.goToPerson(item.commentPostUserId, item.commentPostUserNickname)
                    },
                    {
                        holder.itemView.performClick()
                    }
                ).transform()
            else CustomTextView(
                context,
                messageCommonTitleTv,
                "我评论了",
                "${item.commentPostUserNickname}的${MessageTypeOp.typeOf(item.commentPostType).typeName}",
                item.commentPostUserNickname,
                R.color.colorPrimary,
                {
                    ARouterUtil.goToPerson(item.commentPostUserId, item.commentPostUserNickname)
                },
                {
                    holder.itemView.performClick()
                }
            ).transform()
            messageCommonContentTv.visible()
            messageCommonContentTv.setContent(item.commentContent)
            messageCommonDateTv.text = TimeConvertUtil.convertBeforeTime(item.createTime)
        }
    }
}
