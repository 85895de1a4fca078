/*
 * Binds product reviews into a list that can load more pages. Each row shows the reviewer's
 * avatar, name, relative time, specification, star score and text, a horizontal strip of pictures
 * through GoodsCommentPicAdapter, and a reply count with one reply line. In the reply line the
 * replier's nickname is styled and marked with ReplyUserSpan. A touch listener sends taps through
 * handleReplyTouch, which either opens the replier's profile or forwards the tap as a click on the
 * whole row.
 */
package com.zalreren.common.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import com.zalreren.common.databinding.ItemGoodsCommentBinding
import com.zalreren.common.entity.GoodsCommentBean
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.changeFloat
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration

class GoodsCommentAdapter : BaseQuickAdapter<GoodsCommentBean, BaseViewHolder>(R.layout.item_goods_comment),
    LoadMoreModule {

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: GoodsCommentBean) {
        val binding = holder.getBinding(ItemGoodsCommentBinding::bind)
        val userId = item.goodsCommentUserId
        val userName = item.userNickname
        val userAvatar = item.userAvatar
        val rankingLevel = item.rankingLevel

        binding.goodsCommentHeadCiv.loadAvatar(userAvatar,rankingLevel)
        // Tapping the avatar opens the reviewer's profile, using this item's id and nickname.
        binding.goodsCommentHeadCiv.invoke {
           ARouterUtil.goToPerson(userId,userName)
        }

        binding.goodsCommentNameTv.text =userName

        binding.goodsCommentDateTv.text = TimeConvertUtil.convertBeforeTime(item.createTime)
        binding.goodsCommentTypeTv.text = item.goodsSpecificationName
        binding.goodsCommentScore.rating = item.goodsCommentScore.changeFloat()
        binding.goodsCommentContentTv.setContent(item.goodsCommentContent)

        val picStr = item.goodsCommentImage
        // When there are no pictures the picture list is hidden and not rebound.
        binding.goodsCommentPicRv.setVisible(!picStr.isNullOrEmpty())
        if (!picStr.isNullOrEmpty()){

            // The stored string is decoded first, then split on commas into one URL per picture,
            // so a string with no comma gives a one-picture list.
            val picList = item.goodsCommentImage.decodeImgUrl().split(",")
            // The layout, the spacing decoration, a fresh GoodsCommentPicAdapter and the click
            // listener are applied on every bind, before the list is set.
            binding.goodsCommentPicRv
                .linearLayoutHorizontal()
                .bindItemDecoration(HorizontalSpaceItemDecoration(5f))
                .bindAdapter(GoodsCommentPicAdapter())
                .addOnItemClickListener { _, _, pos ->
                 PreviewUtil.goodsCommentPreview(binding.goodsCommentPicRv,picList.toMutableList(), pos)
                }
                .setList(picList)
        }

        val replyCount = item.replyCount

        // Any reply shows the reply area and count. The "view all N comments" tip appears only
        // from two replies up: one reply hides it and two show it.
        binding.goodsCommentReplyLl.setVisible(replyCount>0)
        binding.goodsCommentRelationLl.setVisible(replyCount>0)
        binding.replyTipTv.setVisible(replyCount>1)

        if (replyCount>0){
            binding.goodsCommentReplyTv.text = replyCount.dealNum()+"评论"
            binding.replyTipTv.text = "查看全部${replyCount.dealNum()}条评论"
        }

        // Each reply writes into the same text view, so after the loop the view holds the last
        // entry of replyList.
        item.replyList.forEach { reply->
            val  replyStr = binding.goodsReplyContentTv.parseEmojiSb(reply.goodsReviewsReplyContent)
            val  sb =SpannableStringBuilder(replyStr)

            val replyUserId = reply.goodsReviewsReplyUserId
            val replyUserNickname = reply.userNickname
            // Prefixes the nickname and a full-width colon, giving these ranges: name [0, n),
            // colon [n, n+1) and reply text [n+1, n+1+length). For the nickname "Amy", the colon
            // sits at 3 and the text starts at 4.
            sb.insert(0,"$replyUserNickname："). apply {
                val spannable =    SpannableString.valueOf(this)

                spannable.setSpan(
                    ForegroundColorSpan(context.getCol(R.color.primary_text)),
                    0,
                    replyUserNickname.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    replyUserNickname.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // Only the name carries the clickable span, which handleReplyTouch looks for at
                // the touched offset.
                spannable.setSpan(
                    ReplyUserSpan(replyUserId,replyUserNickname),
                    0,
                    replyUserNickname.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                spannable.setSpan(
                    ForegroundColorSpan(context.getCol(R.color.primary_text)),
                    replyUserNickname.length,
                    replyUserNickname.length+1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                spannable.setSpan(
                    ForegroundColorSpan(context.getCol(R.color.minor_text)),
                    replyUserNickname.length+1,
                    replyUserNickname.length+1+replyStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.goodsReplyContentTv.movementMethod = LinkMovementMethod.getInstance()
                binding.goodsReplyContentTv.text = spannable
                // The listener returns true for every event, so the text view's own touch
                // handling, and the movement method with it, never receives these events. Taps are
                // resolved in handleReplyTouch instead.
                binding.goodsReplyContentTv.setOnTouchListener { v, event ->
                    handleReplyTouch(replyUserId,replyUserNickname,holder,v,event)
                }
            }
        }
    }

    // A tap on the replier's name opens their profile; any other tap is passed on to the item view.
    private fun handleReplyTouch(replyUserId: String, replyUserNickname: String,holder: BaseViewHolder, v: View, event: MotionEvent): Boolean {
        val action = event.action
        val widget = v as TextView
        val text = widget.text
        // Acts only on a finger lift over spanned text, but other actions and plain text are still
        // consumed.
        if (text is Spanned) {
            if (action == MotionEvent.ACTION_UP) {
                // Converts the touch point to layout coordinates by removing the padding and
                // adding the scroll, then maps it to a line and a character offset.
                var x = event.x.toInt()
                var y = event.y.toInt()
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop
                x += widget.scrollX
                y += widget.scrollY
                val layout = widget.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())

                // A zero-length query at the touched offset returns the clickable spans touching
                // it, such as ReplyUserSpan over the nickname.
                val clickedLinkSpans =
                    text.getSpans(off, off, ClickableSpan::class.java)

                if (clickedLinkSpans.isNotEmpty()) {
                    ARouterUtil.goToPerson(replyUserId,replyUserNickname)
                    return true
                }else{
                    // A tap elsewhere in the reply counts as a click on the row, so the row's own
                    // click handling runs.
                    holder.itemView.performClick()
                }
            }
        }
        return true
    }

    /**
     * Marks the replier's nickname. Its onClick opens the same profile that handleReplyTouch
     * opens.
     */
    private class ReplyUserSpan(
        val replyUserId:String,
        val replyUserNickname:String
    ): ClickableSpan(){
        override fun onClick(widget: View) {
            ARouterUtil.goToPerson(replyUserId,replyUserNickname)
        }

        /**
         * Because super is not called, the paint keeps the colour from the ForegroundColorSpan and
         * draws no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }


    }

}
