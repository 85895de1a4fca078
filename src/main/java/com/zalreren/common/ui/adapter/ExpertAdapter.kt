/*
 * Lists users with an avatar, a level icon, a name, a fan count and a profile, plus a follow
 * button. The adapter takes LoadMoreModule for paged loading. Taps on the button reach the
 * child-click listener, and the host can then call toggleFollow to flip the local state and redraw
 * the row.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemExpertBinding
import com.zalreren.common.entity.UserInfoBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.changeLong
import com.zalreren.pethelper.util.ext.dealIntro
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.getLevelRes
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class ExpertAdapter : BaseQuickAdapter<UserInfoBean, BaseViewHolder>(R.layout.item_expert),
    LoadMoreModule {

    init {
        // Registering expertAtt here routes its taps to the adapter's child-click listener rather
        // than to the item click.
        addChildClickViewIds(R.id.expertAtt)
    }

    /**
     * This only flips the local flag: 0 becomes 1 and any other value becomes 0. notifyItemChanged
     * then reruns convert, so the button text and selected state follow. The position must lie
     * within data.
     */
    fun toggleFollow(position: Int) {
        if (data[position].isFollow == 0) {
            data[position].isFollow = 1
        } else {
            data[position].isFollow = 0
        }
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: UserInfoBean) {
        val g= holder.getBinding(ItemExpertBinding::bind)
        g.expertAvatar.loadAvatar(item.userAvatar, item.rankingLevel)
        ImageLoader.load(context , getLevelRes(item.growthValue) ,g.expertUserIv)
        g.expertUsername.visible()
        g.expertUsername.text = "甜宠号：${item.userName}"
        g.expertNickname.text = item.userNickname
        // fansCount is turned into a Long with changeLong and then formatted by dealNum.
        g.expertFans.text = "粉丝：${dealNum(item.fansCount.changeLong())}"
        g.expertContent.text = dealIntro(context, item.userProfile)
        // The button is hidden on the user's own row, so a user cannot follow themselves from this
        // list.
        if (SPHelper.isSelf(item.userId)) {
            g.expertAtt.gone()
        } else {
            g.expertAtt.visible()
            g.expertAtt.text = if (item.isFollow == 1) "已关注" else "关注"
            // Both the text and the selected state come from isFollow == 1, so any other value
            // shows as not followed.
            g.expertAtt.isSelected = item.isFollow == 1
        }

    }
}
