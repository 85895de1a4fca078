/*
 * Shows a paged list of users with an invite button, filling in the avatar, level badge, account
 * name, nickname, fan count and profile text from each UserInfoBean. Taps on the button go to the
 * adapter's child click listener, and the caller then calls invite to mark that user and redraw
 * the row. The user for whom SPHelper.isSelf is true gets no button.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemInviteBinding
import com.zalreren.common.entity.UserInfoBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.changeLong
import com.zalreren.pethelper.util.ext.dealIntro
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.getLevelRes
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class InviteUserAdapter : BaseQuickAdapter<UserInfoBean, BaseViewHolder>(R.layout.item_invite), LoadMoreModule{

    init {
        addChildClickViewIds(R.id.inviteUser)
    }

    /**
     * Only a 0 is changed to 1, so any other isInvite value is kept, and the row is redrawn in
     * either case; position must index into data.
     */
    fun invite(position: Int) {
        if (data[position].isInvite == 0) {
            data[position].isInvite = 1
        }
        notifyItemChanged(position)
    }



    override fun convert(holder: BaseViewHolder, item: UserInfoBean) {
        val binding = holder.getBinding(ItemInviteBinding::bind)
        binding.apply {

           inviteAvatar.loadAvatar(item.userAvatar, item.rankingLevel)
            ImageLoader.load(context, getLevelRes(item.growthValue), inviteUserLv)
            inviteUsername.text = "甜宠号：${item.userName}"
            inviteNickname.text = item.userNickname
            inviteFans.text = "粉丝：${item.fansCount.changeLong().dealNum()}"
            inviteContent.text = dealIntro(context, item.userProfile)
            if (SPHelper.isSelf(item.userId)) {
                inviteUser.gone()
            } else {
                inviteUser.visible()
                inviteUser.text = if (item.isInvite == 1) "已邀请" else "邀请"
                // The button is selected only when isInvite is 1, the same test that picks its
                // label; any other value shows the not-yet-invited state.
                inviteUser.isSelected = item.isInvite == 1
            }
        }
    }
}
