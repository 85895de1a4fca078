/*
 * Binds followed hot topic groups, showing each group's avatar (loaded with the group avatar type)
 * and its name.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemHomeGroupAttBinding
import com.zalreren.common.entity.GroupBean
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ImageLoader

/**
 *    desc   : 已关注的热门话题
 */
class HomeGroupAttAdapter : BaseQuickAdapter<GroupBean, BaseViewHolder>(R.layout.item_home_group_att) {
    override fun convert(holder: BaseViewHolder, item: GroupBean) {
        val binding = holder.getBinding(ItemHomeGroupAttBinding::bind)
        // The group avatar type tells the shared avatar loader which kind of avatar this is; the
        // trailing true is passed through unchanged.
        ImageLoader.loadAvatar(context, item.groupAvatar, binding.homeGroupAttAvatar, AvatarTypeOp.GROUP.avatarType, true)
        binding.homeGroupAttName.text = item.groupName
    }
}
