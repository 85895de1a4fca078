/*
 * Shows each group's name in a guide list, with the name view's selected state mirroring
 * item.isSelected. The adapter has no selection method, so callers change the beans and call a
 * notify method themselves.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemGuideGroupBinding
import com.zalreren.common.entity.GroupBean

class GuideGroupAdapter : BaseQuickAdapter<GroupBean, BaseViewHolder>(R.layout.item_guide_group) {


    override fun convert(holder: BaseViewHolder, item: GroupBean) {
        val binding = holder.getBinding(ItemGuideGroupBinding::bind)
        binding.groupGuideName.text = item.groupName
        binding.groupGuideName.isSelected = item.isSelected
    }
}
