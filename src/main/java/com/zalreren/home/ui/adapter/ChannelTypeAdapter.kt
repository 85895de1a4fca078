/*
 * Shows a list of channel tag groups, one row per ChannelTagBean, where the only bound content is
 * the group name in the row's text view.
 */
package com.zalreren.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.entity.ChannelTagBean
import com.zalreren.home.R
import com.zalreren.home.databinding.ItemChannelTypeBinding

class ChannelTypeAdapter :
    BaseQuickAdapter<ChannelTagBean, BaseViewHolder>(R.layout.item_channel_type) {

    /**
     * Only tagGroupName is bound, so no other field of the bean reaches the row.
     */
    override fun convert(holder: BaseViewHolder, item: ChannelTagBean) {
        val binding = holder.getBinding(ItemChannelTypeBinding::bind)
        binding.typeTv.text = item.tagGroupName
    }

}
