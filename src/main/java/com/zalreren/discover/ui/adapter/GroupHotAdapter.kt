/*
 * Binds each hot group row. The group name goes into the title text, and the group logo is loaded
 * through ImageLoader.loadAvatar with the GROUP avatar type, so it is handled as a group avatar
 * rather than a plain image.
 */
package com.zalreren.discover.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.entity.GroupBean
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ItemGroupHotBinding
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ImageLoader

class GroupHotAdapter: BaseQuickAdapter<GroupBean, BaseViewHolder>(R.layout.item_group_hot) {

    override fun convert(holder: BaseViewHolder, item: GroupBean) {
        holder.getBinding(ItemGroupHotBinding::bind).run {
            tagTitleText.text = item.groupName
            ImageLoader.loadAvatar(context, item.groupLogo, groupHotImage, AvatarTypeOp.GROUP.avatarType)
        }
    }
}
