/*
 * Fills one row of a paged reply list for each reply, using the shared article-comment layout. The
 * constructor flag controls whether each row is indented. The init block registers the avatar,
 * praise and more views so that their taps go to the adapter's child-click listener. convert sets
 * the avatar, the name with an optional publisher tag, the level icon, the relative time, the
 * upvote count and icon, and the reply text. Direct replies show plain content; other replies
 * start with a tappable "@nickname" prefix.
 */
package com.zalreren.common.ui.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemArticleCommentBinding
import com.zalreren.common.entity.ReplyDetailBean
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.PublisherOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.changeLong
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.getLevelRes
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.view.CustomTextView
import com.dylanc.viewbinding.nonreflection.getBinding

/**
 * When hasMarginLeft is true, every bound row gets a 20dp start margin so replies sit indented
 * under their parent comment.
 */
class ReplyCommentAdapter(
    private val hasMarginLeft: Boolean = true
) : BaseQuickAdapter<ReplyDetailBean, BaseViewHolder>(R.layout.item_article_comment), LoadMoreModule {

    init {
        // BaseQuickAdapter sends taps on these ids to OnItemChildClickListener instead of the item
        // click listener.
        addChildClickViewIds(
            R.id.articleCommentHeadCiv,
            R.id.articleCommentPraiseIv,
            R.id.articleCommentPraiseTv,
            R.id.articleCommentMore
        )
    }

    override fun convert(holder: BaseViewHolder, item: ReplyDetailBean) {
        with(holder.getBinding(ItemArticleCommentBinding::bind)) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; when hasMarginLeft is
            // false the row's existing layout params are left as they are.
            val params = LinearLayout.LayoutParams(-1, -2)
            if (hasMarginLeft) {
                params.marginStart = getDp2pxToInt(20)
                articleCommentLayout.layoutParams = params
            }
            //head
            articleCommentHead.loadAvatar(item.replyUserAvatar, item.rankingLevel)   //头像


            // A tag is added only when the reply author maps to PublisherOp.SELF: a leading space
            // plus serve_comment_des for adoption posts, or art_comment_des for any other post
            // type.
            val publisherOp = PublisherOp.typeOf(item.isPublisher)
            val publisherText =
                if (publisherOp == PublisherOp.SELF)
                    " ${when(item.replyPostType) {
                        MessageTypeOp.ADOPT.typeId -> context.getString(R.string.serve_comment_des)
                        else -> context.getString(R.string.art_comment_des)
                    }}"
                else ""

            // replyUserNickname
            CustomTextView(context, articleCommentName, item.replyUserNickname, publisherText, publisherText, R.color.hint_text,
                { holder.itemView.performClick() }) { holder.itemView.performClick() }
                .transform()

            //level
            ImageLoader.load(context, getLevelRes(item.growthValue), articleCommentLv)

            //date
            articleCommentDate.text = TimeConvertUtil.convertBeforeTime(item.createTime) //时间


            // A null or blank count shows "0"; otherwise the string is converted to a long and
            // formatted by dealNum.
            articleCommentPraiseText.text = if (item.replyUpvoteCount.isNullOrBlank()) "0" else dealNum(item.replyUpvoteCount.changeLong())


            // Replies never show the relation label.
            articleCommentRelation.gone()

            //是否点赞，默认0是没点赞
            articleCommentPraiseIcon.setImageResource(if (item.iupvoted == "0") R.mipmap.ic_un_praise else R.mipmap.ic_praise)

            // Only the exact string "0" counts as a direct reply; any other value, including null,
            // builds the "@target" prefix.
            if (item.replyType == "0") {    //直接回复评论(0)
                articleCommentContent.setContent(item.replyContent)
            } else {  //回复回复的评论
                val replyPublisherOp = PublisherOp.typeOf(item.isReplyPublisher)
                val replyPublisherText =
                    if (replyPublisherOp == PublisherOp.SELF)
                        " ${when(item.replyPostType) {
                            MessageTypeOp.ADOPT.typeId -> context.getString(R.string.serve_comment_des)
                            else -> context.getString(R.string.art_comment_des)
                        }}"
                    else ""

                // For target "Amy" who is not the publisher this gives "@Amy : ", with an empty
                // tag before the colon.
                val replyTargetStr = "@${item.replyTargetUserNickname} $replyPublisherText: "
                // The prefix is styled in colorAccent; the first lambda opens the target user's
                // profile and the second forwards the tap as a whole-row click.
                CustomTextView(context, articleCommentContent, "",replyTargetStr + item.replyContent, replyTargetStr, R.color.colorAccent, {

                    ARouterUtil.goToPerson(item.replyTargetUserId, item.replyTargetUserNickname)
                }) { holder.itemView.performClick() }.transform()
            }
        }
    }
}
