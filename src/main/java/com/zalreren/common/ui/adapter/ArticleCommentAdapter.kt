/*
 * Binds ArticleCommentBean items into comment rows for a list that can page in more items: avatar,
 * nickname with an optional publisher suffix, level badge, relative time, upvote count and state,
 * pinned marker, and a reply preview. Replies are rendered as styled spans whose leading nickname
 * is bold and clickable. handleReplyTouch, installed as the reply view's touch listener, decides
 * on each tap whether the nickname was hit, which opens the replier's profile, or the rest, which
 * clicks the whole row. ReplyUserSpan marks the nickname range so that hit test can find it.
 */
package com.zalreren.common.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Layout
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemArticleCommentBinding
import com.zalreren.common.entity.ArticleCommentBean
import com.zalreren.common.entity.ReplyDetailBean
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.PublisherOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.changeLong
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.getLevelRes
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.view.CustomTextView

class ArticleCommentAdapter : BaseQuickAdapter<ArticleCommentBean, BaseViewHolder>(R.layout.item_article_comment),LoadMoreModule {
    init {
        // Taps on the avatar, both praise views and the more button go to the adapter's
        // child-click listener instead of the row click.
        addChildClickViewIds(
            R.id.articleCommentHeadCiv,
            R.id.articleCommentPraiseIv,
            R.id.articleCommentPraiseTv,
            R.id.articleCommentMore
        )
    }
    /**
     * Clickable span over a reply's nickname; its presence at a tapped character is what
     * handleReplyTouch tests for.
     */
    class ReplyUserSpan(private val reply : ReplyDetailBean) : ClickableSpan() {
        override fun onClick(widget: View) {
            ARouterUtil.goToPerson(reply.replyUserId,reply.replyUserNickname)
        }
        override fun updateDrawState(ds: TextPaint) {
            // Only the underline is turned off; super isn't called, so the span applies no link
            // color and the ForegroundColorSpan set alongside it supplies the color.
            ds.isUnderlineText  = false
        }
    }

    /**
     * A tap on the replier's name opens their profile; a tap elsewhere in the reply clicks the whole item.
     */
    private fun handleReplyTouch(reply: ReplyDetailBean, holder: BaseViewHolder, view : View, event : MotionEvent): Boolean {
        val action: Int = event.getAction()
        val tv = view as TextView
        val text: CharSequence = tv.getText()
        // Text that isn't Spanned triggers nothing, but the event is still consumed by the final
        // return.
        if (text is Spanned) {
            if (action == MotionEvent.ACTION_UP) {
                var x = event.getX().toInt()
                var y = event.getY().toInt()
                // Maps view-relative touch coordinates into layout coordinates by removing padding
                // and adding scroll, e.g. a touch at x=40 with 16 px total left padding and no
                // scroll looks up x=24 in the text layout.
                x -= tv.getTotalPaddingLeft()
                y -= tv.getTotalPaddingTop()
                x += tv.getScrollX()
                y += tv.getScrollY()
                val layout: Layout = tv.getLayout()
                val line: Int = layout.getLineForVertical(y)
                val off: Int = layout.getOffsetForHorizontal(line, x.toFloat())
                val link =
                    text.getSpans(off, off, ClickableSpan::class.java)
                if (link.isNotEmpty()) {
                    ARouterUtil.goToPerson(reply.replyUserId,reply.replyUserNickname)
                } else {
                    // A tap off the nickname behaves like tapping the row, so the item click
                    // listener fires.
                    holder.itemView.performClick()
                }
            }
        }
        // Returning true for every event consumes the whole gesture, so the TextView's own touch
        // handling, including its movement method, does not receive it and clicks are dispatched
        // only from here.
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder : BaseViewHolder, item : ArticleCommentBean) {
        with(holder.getBinding(ItemArticleCommentBinding::bind)) {
            articleCommentHead.loadAvatar(item.commentUserAvatar,item.rankingLevel)
            // The suffix stays empty unless the commenter is the publisher; the ADOPT post type
            // picks the serve description, any other type the article one.
            var reduceInfo = ""
            if (PublisherOp.typeOf(item.isPublisher) == PublisherOp.SELF) {
                reduceInfo =
                    if (item.commentPostType == MessageTypeOp.ADOPT.typeId)
                        " ${context.getString(R.string.serve_comment_des)}"
                    else " ${context.getString(R.string.art_comment_des)}"
            }
            CustomTextView(
                context,
                articleCommentName,
                item.commentUserNickname,
                reduceInfo,
                reduceInfo,
                R.color.hint_text,
                {
                    // Both callbacks passed to CustomTextView forward to the row click.
                    holder.itemView.performClick()
                },
                {
                    holder.itemView.performClick()
                }
            ).transform()
            ImageLoader.load(
                context,
                getLevelRes(item.growthValue),
                articleCommentLv
            )

            articleCommentDate.text = TimeConvertUtil.convertBeforeTime(item.createTime)
            articleCommentPraiseText.text =
                if (item.commentUpvoteCount.isNullOrBlank()) "0" else dealNum(item.commentUpvoteCount.changeLong())
            articleCommentContent.setContent(item.commentContent)
            // Only the exact string "0" shows the un-praised icon; any other value shows the
            // praised one.
            articleCommentPraiseIcon.setImageResource(if (item.iupvoted == "0") R.mipmap.ic_un_praise else R.mipmap.ic_praise)
            articleCommentTop.setVisible(item.commentIsTop == "2")
            articleCommentRelationLayout.setVisible(item.replyCount.changeLong() > 0)
            articleLayout.setVisible(item.replyCount.changeLong() > 0)
            // The reply block and count label appear with at least one reply; the "view all" tip
            // appears only with more than one.
            if (item.replyCount.changeLong() > 0) {
                articleCommentRelation.text = "${dealNum(item.replyCount.changeLong())}回复"
                replyTip.text = "查看全部${dealNum(item.replyCount.changeLong())}条回复"
                replyTip.setVisible(item.replyCount.changeLong() > 1)
                for (reply in item.commentReplyList) {
                    // Emoji are parsed first, so replyText.length below is the body's length as it
                    // sits in the final text.
                    val replyText = replyContent.parseEmojiSb(reply.replyContent)
                    val builder = SpannableStringBuilder(replyText)
                    // The prefix is nickname, then "(作者)" when the replier is the post's author,
                    // then a full-width colon, giving e.g. "Tom(作者)：hi" for nickname "Tom" and
                    // body "hi".
                    builder.insert(
                        0, "${reply.replyUserNickname}${
                            if (item.commentPostUserId == reply.replyUserId) {
                                "(作者)"
                            } else {
                                ""
                            }
                        }："
                    )
                    val ss = SpannableString.valueOf(builder)
                    // Nickname: bold, primary color, clickable
                    ss.setSpan(
                        ForegroundColorSpan(
                            context.getCol(
                                R.color.primary_text
                            )
                        ), 0, reply.replyUserNickname.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    ss.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        reply.replyUserNickname.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // The nickname range [0, nickname length) gets primary color, bold and the
                    // clickable span, e.g. characters 0–2 for "Tom".
                    ss.setSpan(ReplyUserSpan(reply), 0, reply.replyUserNickname.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    // The author tag "(作者)" is 4 characters long, followed by the 1-character colon
                    if (item.commentPostUserId == reply.replyUserId) {
                        ss.setSpan(ForegroundColorSpan(
                            context.getCol(
                                R.color.hint_text
                            )
                        ), reply.replyUserNickname.length, reply.replyUserNickname.length + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        ss.setSpan(ForegroundColorSpan(
                            context.getCol(
                                R.color.primary_text
                            )
                        ), reply.replyUserNickname.length + 4, reply.replyUserNickname.length + 4 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        ss.setSpan(ForegroundColorSpan(
                            context.getCol(
                                R.color.minor_text
                            )
                        ), reply.replyUserNickname.length + 4 + 1, reply.replyUserNickname.length + 4 + 1 + replyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        // Without the tag the colon follows the nickname directly, e.g. "Tom：hi"
                        // gives colon 3–4 and body 4–6.
                        ss.setSpan(ForegroundColorSpan(
                            context.getCol(
                                R.color.primary_text
                            )
                        ), reply.replyUserNickname.length, reply.replyUserNickname.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        ss.setSpan(ForegroundColorSpan(
                            context.getCol(
                                R.color.minor_text
                            )
                        ), reply.replyUserNickname.length + 1, reply.replyUserNickname.length + 1 + replyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    replyContent.movementMethod = LinkMovementMethod.getInstance()
                    replyContent.setText(ss)
                    // The listener captures this reply and holder, so a nickname tap opens this
                    // reply's user and any other tap clicks this row.
                    replyContent.setOnTouchListener { view, event ->
                        return@setOnTouchListener handleReplyTouch(reply,holder,view,event)
                    }
                }
            }
        }
    }
}
