/*
 * Binds each ArticleCommentBean into an item_question_comment row, with load-more paging through
 * LoadMoreModule. BaseQuickAdapter calls convert once per visible item, and convert fills every
 * view from that item. It sets the avatar, the nickname with an optional suffix, the level icon,
 * the content, a counts line and the badges. Clicks on the avatar and the more button go to the
 * adapter's child-click listener.
 */
package com.zalreren.common.ui.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemQuestionCommentBinding
import com.zalreren.common.entity.ArticleCommentBean
import com.zalreren.pethelper.op.PersonType
import com.zalreren.pethelper.op.PublisherOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.view.CustomTextView
import com.zalreren.pethelper.util.ext.changeLong
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.getLevelRes
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.setVisible

class QuesCommentAdapter :
    BaseQuickAdapter<ArticleCommentBean, BaseViewHolder>(R.layout.item_question_comment), LoadMoreModule {

    init {
        // Registers these two views so their clicks go to the child-click listener instead of only
        // the row's click.
        addChildClickViewIds(R.id.commentHeadCiv, R.id.commentMore)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ArticleCommentBean) {
        val b = holder.getBinding(ItemQuestionCommentBinding::bind)
        b.commentHeadCiv.loadAvatar(item.commentUserAvatar, item.rankingLevel)
        // The suffix is non-empty only when the publisher type resolves to SELF; its leading space
        // keeps it apart from the nickname.
        val isSelf =
            if (PublisherOp.typeOf(item.isPublisher) == PublisherOp.SELF) " " + context.getString(R.string.art_comment_des) else ""
        CustomTextView(
            context,
            b.commentNameTv,
            item.commentUserNickname,
            isSelf,
            isSelf,
            R.color.hint_text,
            { holder.itemView.performClick() },
            { holder.itemView.performClick() }
        ).transform()
        ImageLoader.load(context, getLevelRes(item.growthValue), b.commentLvIv)
        b.commentContentTv.setContent(item.commentContent)
        // Each count goes through changeLong().dealNum() before display, followed by a relative
        // time made from createTime.
        b.commentDesTv.text =
            "${item.commentUpvoteCount.changeLong().dealNum()}赞 · ${item.replyCount.changeLong()
                .dealNum()}评论 · ${TimeConvertUtil.convertBeforeTime(item.createTime)}"
        b.creatorIv.setImageResource(PersonType.typeOf(item.subjectInformationCategoryType).res)
        // The creator image is always set, but it shows only when isCreator is non-blank.
        b.creatorIv.setVisible(!item.isCreator.isNullOrBlank())
        // Both views follow the same test, so only commentChosen == 1 shows them and any other
        // value hides both.
        b.commentDes.setVisible(item.commentChosen == 1)
        b.siftIv.setVisible(item.commentChosen == 1)

    }
}
