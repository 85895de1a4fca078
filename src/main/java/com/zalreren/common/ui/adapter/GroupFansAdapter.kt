/*
 * Lists follow entries, each with a follow button registered as a child-click view. The button is
 * hidden on the row whose followUserId SPHelper.isSelf matches. toggleFollowStatus flips
 * followTargetStatus locally between 0 and 1 and then redraws all rows. convert shows the followed
 * label and the selected state only for status 1.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemFollowBinding
import com.zalreren.common.entity.FollowBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.dealIntro
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class GroupFansAdapter : BaseQuickAdapter<FollowBean, BaseViewHolder>(R.layout.item_follow),
    LoadMoreModule {

    init {
        addChildClickViewIds(R.id.followBtn)
    }

    /**
     * A status of 0 becomes 1, and anything else becomes 0. notifyDataSetChanged redraws every
     * row, not just the one at this position.
     */
    fun toggleFollowStatus(position: Int) {
        if (data[position].followTargetStatus == 0) {
            data[position].followTargetStatus = 1
        } else {
            data[position].followTargetStatus = 0
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: FollowBean) {
        val binding = holder.getBinding(ItemFollowBinding::bind)
        ImageLoader.loadAvatar(context, item.followTargetAvatar, binding.followAvatar)
        binding.followName.text = item.followTargetNickname
        binding.followDes.text = dealIntro(context, item.followTargetProfile)
        // Visibility is set in both branches because a reused row may have been hidden for another
        // item.
        if (SPHelper.isSelf(item.followUserId)) {
            binding.followBtn.gone()
        } else {
            binding.followBtn.visible()
        }
        // Only a status of exactly 1 counts as followed.
        binding.followBtn.isSelected = item.followTargetStatus == 1
        binding.followBtn.text = if (item.followTargetStatus == 1) "已关注" else "关注"
    }
}
