/*
 * Binds one reply record into the shared comment row layout and indents it as a reply. Each bind
 * fills in the avatar, the nickname with an optional author label, the level, the relative time
 * and the upvote count and icon, then the content. Row, avatar, upvote, more-button and content
 * clicks are only registered here as child clicks, so whoever owns the adapter handles them by
 * view id.
 */
package com.zalreren.discover.ui.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalreren.common.entity.ReplyDetailBean
import com.zalreren.discover.R
import com.zalreren.pethelper.app.dealNum
import com.zalreren.pethelper.app.getLevel
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.PublisherOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.view.CustomTextView
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.changeInt

class ReplyCommentAdapter :
    BaseQuickAdapter<ReplyDetailBean.Record, BaseViewHolder>(R.layout.item_article_comment) {


    override fun convert(helper: BaseViewHolder, item: ReplyDetailBean.Record) {
        // Params are rebuilt on every bind, so a recycled row always ends up full width with a
        // 20dp start margin.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.marginStart = 20f.dp2pxToInt
        helper.getView<LinearLayout>(R.id.articleCommentLl).layoutParams = layoutParams

        ImageLoader.loadAvatar(mContext, item.replyUserAvatar, helper.getView(R.id.articleCommentHeadCiv))
        val originName = mContext.run {
            // A label is added only when PublisherOp reports SELF; adoption posts get the serve
            // label and other posts the article label, with a leading space that separates it from
            // the nickname.
            if (PublisherOp.typeOf(item.isPublisher) == PublisherOp.SELF) {
                if (item.replyPostType == MessageTypeOp.ADOPT.typeId) {
                    " ${this.getString(com.zalreren.common.R.string.serve_comment_des)}"
                } else " ${this.getString(R.string.art_comment_des)}"
            } else ""
        }
        // Both click actions forward to a row click, so tapping the name acts like tapping the
        // reply.
        CustomTextView(mContext, helper.getView(R.id.articleCommentNameTv),
            item.replyUserNickname, originName, originName, R.color.hint_text, {
                helper.getView<LinearLayout>(R.id.articleCommentLl).performClick()
            }, {
                helper.getView<LinearLayout>(R.id.articleCommentLl).performClick()
            })
            .transform()
        helper.setText(R.id.articleCommentLvTv, getLevel(item.growthValue))
        helper.setText(R.id.articleCommentDateTv, TimeConvertUtil.convertBeforeTime(item.createTime))
        // A count that converts to 0 shows a literal "0" and skips dealNum.
        helper.setText(R.id.articleCommentPraiseTv,
            if (item.replyUpvoteCount.changeInt() == 0) {
                "0"
            } else dealNum(item.replyUpvoteCount.changeInt()))
        helper.setGone(R.id.articleCommentRelationTv, false)
        helper.setBackgroundRes(R.id.articleCommentPraiseIv,
            if (item.iupvoted == "0") R.mipmap.ic_un_praise else R.mipmap.ic_praise
        )

        // replyType "0" shows the text as is; any other value prefixes "@target " and, for an
        // author target, a label, then ": ", e.g. "@Kit : hi".
        if (item.replyType == "0") {
            helper.setText(R.id.articleCommentContentTv, item.replyContent)
        } else {
            val originName: String = mContext.run {
                "@${item.replyTargetUserNickname} " + if (PublisherOp.typeOf(item.isReplyPublisher) == PublisherOp.SELF) {
                    if (item.replyPostType == MessageTypeOp.ADOPT.typeId) {
                        " ${this.getString(R.string.serve_comment_des)}"
                    } else " ${this.getString(R.string.art_comment_des)}"
                } else ""
            } + ": "
            // Only the prefix is coloured, and clicking it opens the target user's profile.
            CustomTextView(
                mContext,
                helper.getView<ExpandableTextView>(R.id.articleCommentContentTv),
                "",
                originName + item.replyContent,
                originName, R.color.colorAccent,
                { ARouterUtil.goToPerson(item.replyTargetUserId, item.replyTargetUserNickname) },
                {})
                .transform()

        }

        helper.addOnClickListener(R.id.articleCommentLl)
        helper.addOnClickListener(R.id.articleCommentHeadCiv)
        helper.addOnClickListener(R.id.articleCommentPraiseIv)
        helper.addOnClickListener(R.id.articleCommentPraiseTv)
        helper.addOnClickListener(R.id.articleCommentMore)
    }
}
