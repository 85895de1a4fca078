/*
 * Binds each of the user's own reply records into the common message item layout, in a list that
 * can page in more rows through LoadMoreModule. convert loads the replier's avatar with its
 * ranking level, then hands the title view to CustomTextView, which builds a sentence where the
 * target user's nickname is tinted and opens that person's page, while taps elsewhere are
 * forwarded to the row's own click. Last it fills in the reply text and a relative time.
 */
package com.zalreren.information.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.databinding.ItemMessageCommonBinding
import com.zalreren.common.entity.ReplyDetailBean
import com.zalreren.information.R
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.CustomTextView

/**
 *  我的回复
 */
class MineReplyAdapter : BaseQuickAdapter<ReplyDetailBean, BaseViewHolder>(R.layout.item_message_common),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ReplyDetailBean) {
        val binding = holder.getBinding(ItemMessageCommonBinding::bind)
        binding.messageCommonCiv.loadAvatar(item.replyUserAvatar, item.rankingLevel)
        // Replies under a question post always end in 的回答; other post types take their noun from
        // replyType in the branch below.
        if (PublishOp.typeOf(item.replyPostType) == PublishOp.QUESTION) {
            CustomTextView(
                context,
                binding.messageCommonTitleTv,
                "我回复了",
                item.replyTargetUserNickname + "的回答",
                item.replyTargetUserNickname,
                R.color.colorPrimary,
                onClick = {
                    ARouterUtil.goToPerson(item.replyTargetUserId, item.replyTargetUserNickname)
                },
                normalClick = {
                    holder.itemView.performClick()
                }
            ).transform()
        } else {
            // Here replyType "0" gives 的评论 and any other value gives 的回复.
            CustomTextView(
                context,
                binding.messageCommonTitleTv,
                "我回复了",
                item.replyTargetUserNickname.toString() + "的" + if (item.replyType == "0") "评论" else "回复",
                item.replyTargetUserNickname,
                R.color.colorPrimary,
                onClick = {
                    ARouterUtil.goToPerson(item.replyTargetUserId, item.replyTargetUserNickname)
                },
                normalClick = {
                    holder.itemView.performClick()
                }
            ).transform()
        }


        // The content view is forced visible on each bind so whatever state a reused holder had
        // does not carry over.
        binding.messageCommonContentTv.visible()
        binding.messageCommonContentTv.setContent(item.replyContent)
        binding.messageCommonDateTv.text = TimeConvertUtil.convertBeforeTime(item.createTime)
    }
}
