/*
 * Binds each foster comment to an item_foster_comment row: an avatar with ranking level, nickname,
 * relative time, a star rating, the content and an optional reply count. The commentMore view is
 * registered for child clicks, so taps on it reach the adapter's child-click listener instead of
 * the item click. LoadMoreModule lets the list load further pages.
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.changeFloat
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemFosterCommentBinding
import com.zalreren.serve.entity.ServeCommentBean

/**
 * 寄养评论列表
 */
class FosterCommentAdapter : BaseQuickAdapter<ServeCommentBean, BaseViewHolder>(R.layout.item_foster_comment), LoadMoreModule {
    init {
        // Without this registration, the listener set for child clicks never receives taps on
        // commentMore.
        addChildClickViewIds(R.id.commentMore)
    }
    override fun convert(holder: BaseViewHolder, item: ServeCommentBean) {
        holder.getBinding(ItemFosterCommentBinding::bind).run {
            // +------------------------- 图片 模块 ---------------------------+
            commentHeadCiv.loadAvatar(item.userAvatar, item.rankingLevel, true)
            // +------------------------- 文字 模块 ---------------------------+
            commentNameTv.text = item.userNickname
            commentDateTv.text = TimeConvertUtil.convertBeforeTime(item.createTime)
            // The score arrives as a string and is converted with changeFloat before it sets the
            // rating bar.
            fosterCareRating.rating = item.evaluationScore.changeFloat()
            commentContentTv.text = item.evaluationContent
            // A null or blank reply count hides the label, so rows with no count show nothing
            // there. Otherwise the label shows the count followed by 回复.
            if(!item.replyCount.isNullOrBlank()) {
                commentRelationTv.visible()
                commentRelationTv.text = "${item.replyCount}回复"
            }else{
                commentRelationTv.gone()
            }
        }
    }
}
