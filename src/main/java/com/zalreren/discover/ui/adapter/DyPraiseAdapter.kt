/*
 * Fills the shared expert row layout with one upvoting user per item: avatar with ranking level,
 * nickname, a level badge chosen from growth value, and profile text passed through dealIntro. The
 * username and fans views are always hidden, and the follow button appears only for other users.
 * The init block registers that button as a child click view, so taps reach the host's child click
 * listener, which handles any change of follow state.
 */
package com.zalreren.discover.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.databinding.ItemExpertBinding
import com.zalreren.common.entity.ArticleUpvoteBean
import com.zalreren.discover.R
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.dealIntro
import com.zalreren.pethelper.util.ext.getLevelRes
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

/**
 * Describe: 点赞用户列表
 */
class DyPraiseAdapter: BaseQuickAdapter<ArticleUpvoteBean, BaseViewHolder>(R.layout.item_expert), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ArticleUpvoteBean) {
        val binding = holder.getBinding(ItemExpertBinding::bind)
        binding.expertAvatar.loadAvatar(item.upvoteUserAvatar, item.rankingLevel)
        binding.expertNickname.text = item.upvoteUserNickname

        getLevelRes(item.growthValue).let {
            ImageLoader.load(context, it, binding.expertUserIv)
        }


        binding.expertUsername.gone()
        binding.expertFans.gone()
        binding.expertContent.text = dealIntro(context, item.upvoteUserProfile)
        // A user counts as followed only when currentUserFollowStatus is exactly 1, which sets
        // both the label and the selected state. Any other value shows the plain follow label,
        // unselected.
        if (SPHelper.isSelf(item.upvoteUserId)) {
            binding.expertAtt.gone()
        } else {
            binding.expertAtt.visible()
            binding.expertAtt.text = if (item.currentUserFollowStatus == 1) {
                "已关注"
            } else {
                "关注"
            }
            binding.expertAtt.isSelected = item.currentUserFollowStatus == 1
        }

    }

    init {
        addChildClickViewIds(R.id.expertAtt)
    }

}
