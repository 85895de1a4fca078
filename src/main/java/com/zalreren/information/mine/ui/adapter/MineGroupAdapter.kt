/*
 * Shows groups in a paged list, each with a join button whose label and selected state follow
 * followTargetStatus. Callers can flip that status for one row, which then redraws only that row.
 */
package com.zalreren.information.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.databinding.ItemGroupBinding
import com.zalreren.common.entity.FollowBean
import com.zalreren.information.R
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ImageLoader

class MineGroupAdapter : BaseQuickAdapter<FollowBean, BaseViewHolder>(R.layout.item_group), LoadMoreModule {

    init {
        // Registers the join button, so taps on it reach the adapter's child click listener and
        // not only the row click.
        addChildClickViewIds(R.id.groupAtt)
    }

    //设置关注状态
    fun toggleFollowStatus(position: Int){
        // Only 0 becomes 1, and any other value, whether 1 or for example 2, becomes 0. position
        // must be a valid index into data.
        if(data[position].followTargetStatus == 0){
            data[position].followTargetStatus = 1
        } else {
            data[position].followTargetStatus = 0
        }
        notifyItemChanged(position)
    }
    override fun convert(holder: BaseViewHolder, item: FollowBean) {
        val binding = holder.getBinding(ItemGroupBinding::bind)
        ImageLoader.loadAvatar(context, item.followTargetAvatar, binding.groupImg)
        binding.groupName.text = item.followTargetName
        binding.groupDescription.text = item.followTargetProfile
        ImageLoader.loadAvatar(context, item.followTargetAvatar, binding.groupImg, AvatarTypeOp.GROUP.avatarType, true)
        // Only status 1 counts as joined; any other value shows "加入" and clears the selected
        // state.
        binding.groupAtt.text =  if(item.followTargetStatus == 1) "已加入" else "加入"
        binding.groupAtt.isSelected = item.followTargetStatus == 1
    }
}
