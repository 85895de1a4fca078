/*
 * Binds repost records into a paged list that supports load-more. Each row shows the reposter's
 * avatar with ranking level, nickname, a level badge taken from growth value, the repost text and
 * a follow button. The button is hidden on the current user's own records; on other rows it is
 * shown with a label and selected state that follow currentUserFollowStatus.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemTranspondBinding
import com.zalreren.common.entity.RepostRecordBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.getLevelRes
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class TranspondAdapter : BaseQuickAdapter<RepostRecordBean, BaseViewHolder>(R.layout.item_transpond),
    LoadMoreModule {

    init {
        // Follow-button taps are delivered through the child-click listener, separate from row
        // clicks.
        addChildClickViewIds(R.id.tanspondAtt)
    }

    override fun convert(holder: BaseViewHolder, item: RepostRecordBean) {
        holder.getBinding(ItemTranspondBinding::bind).apply {
            tanspondAvatar.loadAvatar(item.repostUserAvatar, item.rankingLevel)
            tanspondNickname.text = item.repostUserNickname
            // The badge resource comes from growthValue, not from rankingLevel, which only goes to
            // the avatar.
            val level = getLevelRes(item.growthValue)
            ImageLoader.load(context, level, tanspondUserIv)
            tanspondContent.setContent(item.content)
            //设置关注
            if (SPHelper.isSelf(item.repostRecordUserId)) {
                // visible() in the else branch is required because a recycled holder may have been
                // hidden for an earlier own record.
                tanspondAtt.gone()
            } else {
                tanspondAtt.visible()
                // Only status 1 counts as followed; any other value shows the follow label
                // unselected.
                tanspondAtt.text = if (item.currentUserFollowStatus == 1) "已关注" else  "关注"
                tanspondAtt.isSelected = item.currentUserFollowStatus == 1
            }

        }
    }

}
