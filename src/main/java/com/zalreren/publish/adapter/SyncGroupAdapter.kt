/*
 * Lists groups a post can be shared to, each with an avatar and name, and supports load-more
 * paging. An item flagged isNoSyncGroup gets a bundled default picture instead of a loaded avatar,
 * so that entry can sit in the same list as real groups.
 */
package com.zalreren.publish.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.entity.FollowBean
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.publish.R
import com.zalreren.publish.databinding.ItemSyncGroupBinding

/**
 *  分享一个社群
 */
class SyncGroupAdapter: BaseQuickAdapter<FollowBean, BaseViewHolder>(R.layout.item_sync_group), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FollowBean) {
        holder.getBinding(ItemSyncGroupBinding::bind).apply {
            // Both branches set the image, so recycled rows never show a previous item's avatar.
            // The flagged entry never uses followTargetAvatar.
            if(item.isNoSyncGroup) syncGroupAvatar.setImageResource(R.mipmap.ic_default_pet_avatar)
            else ImageLoader.loadAvatar(context, item.followTargetAvatar, syncGroupAvatar, AvatarTypeOp.GROUP.avatarType, true)
            // The name is set for every item, the flagged one included, so that entry's bean must
            // carry its own display name.
            syncGroupName.text = item.followTargetName
        }

    }
}
