/*
 * Binds one reply row of a goods review: the avatar with ranking level, the nickname, a relative
 * time and the reply content. The avatar block routes to the replier's person page. commentUserId
 * is read on every bind to decide whether the replier or the reply target gets the author marker.
 * It must be set through setCommentUserId before rows bind, because nothing here rebinds rows
 * already shown. Replies of type 1 show plain content, and all other types get an "@target"
 * prefix.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemGoodsReplyBinding
import com.zalreren.common.entity.GoodsReplyBean
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.view.CustomTextView

class GoodsReplyCommentAdapter : BaseQuickAdapter<GoodsReplyBean, BaseViewHolder>(R.layout.item_goods_reply), LoadMoreModule {
    /**
     * Compared against both the replier id and the target id in convert, so one value controls
     * both markers.
     */
    private var commentUserId: String = ""
    override fun convert(holder: BaseViewHolder, item: GoodsReplyBean) {
        val binding = holder.getBinding(ItemGoodsReplyBinding::bind)
        binding.headCiv.apply {
            loadAvatar(item.userAvatar, item.rankingLevel)
            invoke {
                ARouterUtil.goToPerson(item.goodsReviewsReplyUserId, item.userNickname)
            }
        }

        // Marks the replier when they also wrote the original comment
        val authorDes = if (commentUserId == item.goodsReviewsReplyUserId) context.getString(R.string.art_comment_des) else ""
        // The nickname is preText and the marker is both text and clickText. Both callbacks call
        // performClick on the row, so a tap on the name area acts like a tap on the row.
        CustomTextView(
            context,
            binding.nameTv,
            preText = item.userNickname,
            text = authorDes,
            clickText = authorDes,
            color = R.color.hint_text,
            onClick = { holder.itemView.performClick() },
            normalClick = { holder.itemView.performClick() }
        ).transform()

        binding.dateTv.text = TimeConvertUtil.convertBeforeTime(item.createTime)

        // Only the value 1 skips the prefix; any other type value, unknown ones included, takes
        // the else branch.
        if (item.goodsReviewsReplyType == 1) {
            binding.contentTv.setContent(item.goodsReviewsReplyContent)
        } else {
            // "@target " prefix, clickable to open the target user's page
            val pre = "@" + item.targetUserNickname + " " +
                    (if (commentUserId == item.goodsReviewsReplyTargetUserId) context.getString(R.string.art_comment_des)
                    else "") + ": "
            // Only the prefix (clickText = pre) opens the target user's page. Taps on the
            // remaining text go to the row.
            CustomTextView(
                context = context,
                textView = binding.contentTv,
                preText = "",
                text = pre + item.goodsReviewsReplyContent,
                clickText = pre,
                color = R.color.colorAccent,
                onClick = { ARouterUtil.goToPerson(item.goodsReviewsReplyTargetUserId, item.targetUserNickname) },
                normalClick = { holder.itemView.performClick() }
            ).transform()
        }
    }

    /**
     * Call this before submitting data, or refresh afterwards, since convert only reads the field
     * when a row binds.
     */
    fun setCommentUserId(userId: String) {
        this.commentUserId = userId
    }
}
