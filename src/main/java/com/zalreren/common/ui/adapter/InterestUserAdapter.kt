/*
 * Shows a list of users with a follow button, where the intro line and the button state come from
 * two separate flags on each bean. Taps on the follow and delete views go to the adapter's child
 * click listener, and the caller flips the follow state with toggleFollow, which redraws only that
 * row.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemAttentionUserBinding
import com.zalreren.common.entity.InterestUserBean
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class InterestUserAdapter : BaseQuickAdapter<InterestUserBean, BaseViewHolder>(R.layout.item_attention_user) {

    init {
        addChildClickViewIds(
                R.id.attentionUserAtt,
                R.id.attentionUserDel
        )
    }

    /**
     * The position must be a valid index into data, or the list access throws; only isFollowThis
     * changes, and isFollow is left as it was.
     */
    fun toggleFollow(position: Int) {
        data[position].isFollowThis = !data[position].isFollowThis
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: InterestUserBean) {
        val binding = holder.getBinding(ItemAttentionUserBinding::bind)
        binding.apply {
            attentionUserAvatar.loadAvatar(item.userAvatar, item.rankingLevel, true)
            attentionUserNickname.text = item.userNickname

            if (item.isFollow == 1) {
                attentionUserIntro.text = "在关注你哦"
            } else {
                attentionUserIntro.text = "可能感兴趣的人"
            }
            // Rows are recycled, so both branches set the button's visibility explicitly;
            // otherwise a reused view could keep the other state.
            if (SPHelper.isSelf(item.userId)) {
                attentionUserAtt.gone()
            } else {
                attentionUserAtt.visible()
                attentionUserAtt.text = if(item.isFollowThis) "已关注" else "关注"
                attentionUserAtt.isSelected = item.isFollowThis
            }
        }
    }
}
