/*
 * Lists groups, each with a join button registered as a child-click view. toggleJoinStatus flips
 * currentUserFollowStatus on the local bean and redraws that row. convert then shows the joined
 * label and the selected state only when the status is exactly 1.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemGroupBinding
import com.zalreren.common.entity.GroupBean
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ImageLoader

class GroupAdapter : BaseQuickAdapter<GroupBean, BaseViewHolder>(R.layout.item_group),
    LoadMoreModule {

    init {
        addChildClickViewIds(R.id.groupAtt)
    }

    /**
     * A status of 0 becomes 1, and any other value becomes 0, so 1 becomes 0 and 2 also becomes 0.
     */
    fun toggleJoinStatus(position: Int) {
        if (data[position].currentUserFollowStatus == 0) {
            data[position].currentUserFollowStatus = 1
        } else {
            data[position].currentUserFollowStatus = 0
        }
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: GroupBean) {
        val binding = holder.getBinding(ItemGroupBinding::bind)
        ImageLoader.loadAvatar(
            context,
            item.groupAvatar,
            binding.groupImg,
            AvatarTypeOp.GROUP.avatarType,
            true
        )
        binding.groupName.text = item.groupName
        binding.groupDescription.text = item.groupIntroduction
        // Only a status of exactly 1 counts as joined. Any other value shows the join label and
        // clears the selected state.
        binding.groupAtt.text = if(item.currentUserFollowStatus == 1) "已加入" else "加入"
        binding.groupAtt.isSelected = item.currentUserFollowStatus == 1
    }
}
