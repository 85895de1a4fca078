/*
 * Binds follow-relation entries into expert rows and supports load-more paging. The follow button
 * is registered as a child click view, so the click goes to the adapter's child-click listener.
 * That listener can then call toggleFollowStatus to flip the cached status and redraw the row.
 * isFollow decides which user id is compared with the current user to hide the button.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemExpertBinding
import com.zalreren.common.entity.FollowBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.dealIntro
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.getLevelRes
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class FollowAdapter(private val isFollow: Boolean) : BaseQuickAdapter<FollowBean, BaseViewHolder>(R.layout.item_expert),
    LoadMoreModule {

    init {
        // Registering the button routes its taps to the child-click callback instead of the item
        // click.
        addChildClickViewIds(R.id.expertAtt)
    }


    /**
     * 改变关注状态
     */
    fun toggleFollowStatus(position: Int) {
        // Status 0 becomes 1, and any other value becomes 0. The position must be a valid index
        // into data.
        if (data[position].followTargetStatus == 0) {
            data[position].followTargetStatus = 1 //关注
        } else {
            data[position].followTargetStatus = 0 //未关注
        }
        // This re-runs convert for the row, which refreshes the button text and selected state.
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: FollowBean) {
        val binding=holder.getBinding(ItemExpertBinding::bind)
        //内容
        binding.expertAvatar.loadAvatar(item.followTargetAvatar,item.rankingLevel)
        ImageLoader.load(context,getLevelRes(item.growthValue),binding.expertUserIv)
        binding.expertUsername.gone()
        binding.expertNickname.text=item.followTargetNickname
        binding.expertFans.text="粉丝: ${item.followTargetFansCount.dealNum()}"
        binding.expertContent.text=dealIntro(context,item.followTargetProfile)
        // When isFollow is true, the target id is checked; otherwise the following user's id is
        // checked. The button is hidden when that id is the current user's.
        if (isFollow) {
            if (SPHelper.isSelf(item.followTargetId))
                binding.expertAtt.gone() else {
                binding.expertAtt.visible()
            }
        } else {
            if (SPHelper.isSelf(item.followUserId))
                binding.expertAtt.gone() else {
                binding.expertAtt.visible()
            }
        }
        // Only status 1 counts as followed.
        binding.expertAtt.text =
            if (item.followTargetStatus == 1) "已关注" else "关注"
        // The selected state lets the button's selector show a different look for followed rows.
        binding.expertAtt.isSelected = item.followTargetStatus == 1

    }



}
