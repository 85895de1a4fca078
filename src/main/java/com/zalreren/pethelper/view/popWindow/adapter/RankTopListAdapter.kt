/*
 * Binds each ranking entry to a list row with its avatar, nickname, an icon and a formatted count.
 * Pets get an arrow, and other users get a follow button whose label and selected state come from
 * the entry. The rank badge depends only on the row's position. The follow button is a registered
 * child-click target, so taps on it reach the adapter's child-click listener; this adapter only
 * displays the follow state and never changes it.
 */
package com.zalreren.pethelper.view.popWindow.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.base.R
import com.zalreren.base.databinding.ItemRankTopListBinding
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.popWindow.entity.RankTopDetailEntity

class RankTopListAdapter : BaseQuickAdapter<RankTopDetailEntity, BaseViewHolder>(R.layout.item_rank_top_list) {


    init {
        // Registering the id sends taps on the follow button to the child-click listener instead
        // of treating them as a row click.
        addChildClickViewIds(R.id.rankExpertAtt)
    }

    override fun convert(holder: BaseViewHolder, item: RankTopDetailEntity) {
        val binding = holder.getBinding(ItemRankTopListBinding::bind)

        binding.rankAvatar.loadAvatar(
            item.avatarUrl,
            item.rankingLevel,
            avatarType = if (item.isPet) AvatarTypeOp.PET.avatarType else AvatarTypeOp.USER.avatarType
        )
        binding.rankName.text = item.nickname
        // Entries marked as experience get the gold medal icon; all others get the hot icon.
        binding.rankHotIv.setImageResource(if (item.isExperience) R.mipmap.ic_rank_gold_medal else R.mipmap.ic_rank_hot)
        binding.rankHotNum.text = dealNum(item.num)

        binding.rankExpertAtt.setVisible(!item.isPet && SPHelper.isSelf(item.id))

        if (item.isPet) {
            binding.rankExpertAtt.gone()
            binding.rankArrowIv.visible()
        } else {
            binding.rankArrowIv.gone()
            if (SPHelper.isSelf(item.id)) {
                binding.rankExpertAtt.gone()
            } else {
                binding.rankExpertAtt.visible()
                // Only the value 1 counts as followed; 0 or any other value shows the plain follow
                // label with the button unselected.
                binding.rankExpertAtt.text = if (item.isFollow == 1) "已关注" else "关注"
                binding.rankExpertAtt.isSelected = item.isFollow == 1
            }
        }
        // Position 0 gets the first badge and position 1 the second; every row from position 2
        // onward shares the third badge.
        when (holder.absoluteAdapterPosition) {
            0 -> {
                binding.rankLogo.setImageResource(R.mipmap.ic_rank_1)

            }
            1 -> {
                binding.rankLogo.setImageResource(R.mipmap.ic_rank_2)

            }
            else -> {
                binding.rankLogo.setImageResource(R.mipmap.ic_rank_3)
            }
        }
    }
}
