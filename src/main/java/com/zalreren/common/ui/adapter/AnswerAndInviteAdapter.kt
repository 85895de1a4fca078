/*
 * Binds each PostDetailBean into an item_answer_invite row for a list that can page in more items.
 * One layout serves two modes, fixed per adapter by isInvite, which changes only the tip and
 * button wording; avatar, nickname, title and counts bind the same way in both.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemAnswerInviteBinding
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.ext.dealNum

class AnswerAndInviteAdapter(private val isInvite : Boolean = false) : BaseQuickAdapter<PostDetailBean, BaseViewHolder>(
    R.layout.item_answer_invite), LoadMoreModule {

    init {
        // Registering the button as a child-click view sends its taps to the adapter's child-click
        // listener, not the row's item click.
        addChildClickViewIds(R.id.answerInviteGo)
    }

    override fun convert(holder: BaseViewHolder, item: PostDetailBean) {
        with(holder.getBinding(ItemAnswerInviteBinding::bind)){
            answerInviteAvatar.loadAvatar(item.postUserAvatar,item.rankingLevel)
            answerInviteName.text = item.postUserNickname
            answerInviteTitle.text = item.postTitle
            // Like and comment counts each go through dealNum before being joined into one info
            // line.
            answerInviteInfo.text = "${dealNum(item.postLikeCount)}赞 · ${dealNum(item.postCommentCount)}回答"
            answerInviteTip.text = if (isInvite) "的提问邀请你解答" else "发布了问题"
            answerInviteGo.text = if (isInvite) "去回答" else "去邀请"
        }
    }
}
