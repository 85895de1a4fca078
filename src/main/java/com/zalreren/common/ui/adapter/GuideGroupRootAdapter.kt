/*
 * Binds each group category to a header row with its avatar and name, above a three-column grid of
 * that category's groups. Tapping a group flips its isSelected flag and adds or removes its
 * groupId in one id list shared by every row. It then tells the listener whether any id is
 * selected, so callers read selectionIds for the ids picked across all categories.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemGuideGroupHeaderBinding
import com.zalreren.common.entity.GroupAllBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.gridLayoutManager

/**
 * 新手引导加入的所有内容适配器
 */
class GuideGroupRootAdapter :
    BaseQuickAdapter<GroupAllBean, BaseViewHolder>(R.layout.item_guide_group_header) {
    /**
     * Ids keep the order in which they were tapped, and a removal drops only the first matching
     * entry.
     */
    private val _selectedIds = mutableListOf<String>()
    /**
     * Returns the same list object rather than a snapshot, so it reflects later taps without being
     * read again.
     */
    val selectionIds: List<String> get() = _selectedIds
    private var listener: ((Boolean) -> Unit)? = null

    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: GroupAllBean) {
        val binding = holder.getBinding(ItemGuideGroupHeaderBinding::bind)
        // A new child adapter is made on each bind, and the click handler below closes over it, so
        // positions always index this row's own groups.
        val adapter = GuideGroupAdapter()

        ImageLoader.load(context, item.kindAvatar, binding.guidGroupHeadImg, true)
        binding.guidGroupHeadName.text = item.kindName
        binding.guidGroupHeadRv.gridLayoutManager(3)
            .bindAdapter(adapter)
            .addOnItemClickListener { _, _, position ->
                if (adapter.data[position].isSelected) {
                    adapter.data[position].isSelected = false
                    _selectedIds.remove(adapter.data[position].groupId)
                } else {
                    adapter.data[position].isSelected = true
                    _selectedIds.add(adapter.data[position].groupId)
                }
                // The listener fires on every tap, not only when the list changes between empty
                // and non-empty.
                if(_selectedIds.isEmpty()) {
                    listener?.invoke(false)
                } else {
                    listener?.invoke(true)
                }

                adapter.notifyItemChanged(position)
            }
        adapter.setList(item.groupList)
    }
}
