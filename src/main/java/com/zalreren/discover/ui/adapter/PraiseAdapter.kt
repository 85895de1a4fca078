/*
 * Binds each upvote record into the shared expert-item layout of a paged list that supports
 * load-more. convert fills the avatar, nickname, a level badge looked up from the growth value and
 * a processed profile intro. It hides the username and fan-count views that this list does not
 * use. A follow button appears only for users other than the signed-in one, and taps on it reach
 * the host through the adapter's child-click callback.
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

class PraiseAdapter : BaseQuickAdapter<ArticleUpvoteBean, BaseViewHolder>(R.layout.item_expert), LoadMoreModule {

    init {
        // Registering expertAtt sends follow-button taps to the adapter's child-click listener,
        // apart from taps on the whole row.
        addChildClickViewIds(R.id.expertAtt)
    }

    override fun convert(holder: BaseViewHolder, item: ArticleUpvoteBean) {
        val binding = holder.getBinding(ItemExpertBinding::bind)
        binding.run {
            expertAvatar.loadAvatar(item.upvoteUserAvatar, item.rankingLevel)
            expertNickname.text = item.upvoteUserNickname

            val levelRes = getLevelRes(item.growthValue)
            ImageLoader.load(context, levelRes, expertUserIv)

            // These views are part of the shared layout but get no data for upvote rows, so every
            // bind hides them.
            expertUsername.gone()
            expertFans.gone()
            expertContent.text = dealIntro(context, item.upvoteUserProfile)

            // The signed-in user cannot follow themself, so the button is hidden on their own row.
            if (SPHelper.isSelf(item.upvoteUserId)) {
                expertAtt.gone()
            } else {
                expertAtt.visible()
                // A status of 1 shows "已关注" and the selected style; any other value, including 0,
                // shows "关注" unselected.
                expertAtt.text = if (item.currentUserFollowStatus == 1) "已关注" else "关注"
                expertAtt.isSelected = item.currentUserFollowStatus == 1
            }
        }
    }
}
