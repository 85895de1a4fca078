/*
 * Binds hot topic groups, each with a join button whose label and selected state follow the
 * current user's follow status. Clicks on that button reach the adapter's child-click listener,
 * which can call toggleFollowStatus to flip the local status and redraw that row.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemHomeGroupHotBinding
import com.zalreren.common.entity.GroupBean
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ImageLoader

/**
 *    desc   : 热门话题
 */
class HomeGroupHotAdapter : BaseQuickAdapter<GroupBean, BaseViewHolder>(R.layout.item_home_group_hot) {
    init {
        // Registers the join button so taps on it are sent to the child-click listener.
        addChildClickViewIds(R.id.homeGroupHotAtt)
    }

    /**
     * Flips only the local copy: 0 becomes 1, and any other value, such as 1 or 2, becomes 0.
     */
    fun toggleFollowStatus(position: Int) {
        if (data[position].currentUserFollowStatus == 0)
            data[position].currentUserFollowStatus = 1 else data[position].currentUserFollowStatus = 0
        // Only this row is rebound, and convert reads the new status.
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: GroupBean) {
        val binding = holder.getBinding(ItemHomeGroupHotBinding::bind)
        ImageLoader.loadAvatar(context, item.groupAvatar, binding.homeGroupHotAvatar, AvatarTypeOp.GROUP.avatarType, true)
        binding.homeGroupHotName.text = item.groupName
        // The label and the selected state both come from status 1, so they stay in step.
        binding.homeGroupHotAtt.text = if (item.currentUserFollowStatus == 1) "已加入" else "加入"
        binding.homeGroupHotAtt.isSelected = item.currentUserFollowStatus == 1
    }
}
