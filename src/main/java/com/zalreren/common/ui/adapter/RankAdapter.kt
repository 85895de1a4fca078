/*
 * Shows a paged ranking list of users, ranked either by growth value or by approval count, which
 * is fixed per adapter by rankType. convert fills each row, and the follow button is a registered
 * child-click view. toggleFollow flips an item's follow flag and redraws the list, so the button's
 * text and selected state follow the flag.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemRankBinding
import com.zalreren.common.entity.UserRankBean
import com.zalreren.pethelper.op.RankingTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.dealIntro
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class RankAdapter(private val rankType: RankingTypeOp) :
    BaseQuickAdapter<UserRankBean, BaseViewHolder>(R.layout.item_rank), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.expertAtt)
    }

    /**
     * Requires a valid index into data. A value of 0 becomes 1, and any other value becomes 0.
     */
    fun toggleFollow(position: Int) {
        if ( data[position].isFollow == 0 ){
            data[position].isFollow = 1
        } else {
            data[position].isFollow = 0
        }
        // Rebinds every row, so convert redraws this row's follow button from the new flag.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: UserRankBean) {
        val b = holder.getBinding(ItemRankBinding::bind)
        ImageLoader.loadAvatar(context, item.userAvatar, b.expertAvatar)
        // The shown rank is offset from the adapter position, so position 0 shows "3" and position
        // 5 shows "8".
        b.expertIndex.text = "${holder.absoluteAdapterPosition + 3}"
        b.expertNickname.text = item.userNickname
        // rankType picks both the number shown and the icon next to it, and any type other than
        // INTEGRAL uses approvalCount.
        b.expertNum.text =
            if (rankType == RankingTypeOp.INTEGRAL) item.growthValue.dealNum() else item.approvalCount.dealNum()
        b.expertNumIv.setImageResource(
            if (rankType == RankingTypeOp.INTEGRAL) R.mipmap.ic_rank_gold_medal
            else R.mipmap.ic_rank_hot
        )
        b.expertProfile.text = dealIntro(context, item.userProfile)
        // Hides the follow button on the current user's own row, so the user cannot follow
        // themselves.
        if (SPHelper.isSelf(item.userId)) b.expertAtt.gone()
        else {
            b.expertAtt.visible()
            // Only isFollow == 1 counts as followed, which matches the check toggleFollow uses.
            b.expertAtt.text = if (item.isFollow == 1) "已关注" else "关注"
            b.expertAtt.isSelected = item.isFollow == 1
        }

    }
}
