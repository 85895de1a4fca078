/*
 * Single-choice list of order-cancel reasons. Each row shows its text and a tick that is visible
 * only while its entity's isSelected flag is true.
 */
package com.zalreren.pethelper.view.popWindow

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.base.R
import com.zalreren.base.databinding.ItemAutoCancleOrderBinding
import com.zalreren.pethelper.util.ext.invisible
import com.zalreren.pethelper.util.ext.visible

/**
 * description: 订单取消原因 adapter
 */
class ReasonDesAdapter : BaseQuickAdapter<ReasonDesEntity, BaseViewHolder>(R.layout.item_auto_cancle_order) {
    /**
     * Clears every flag and then sets the one at position, so exactly one item ends up selected.
     * An out-of-range position throws on indexing, after the other flags are already cleared.
     */
    fun change(position: Int) {
        data.forEach {
            it.isSelected = false
        }
        data[position].isSelected = true
        // A full refresh is needed because both the old and new rows changed.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ReasonDesEntity) {
        val binding = holder.getBinding(ItemAutoCancleOrderBinding::bind)
        binding.description.text = item.des
        if (item.isSelected) binding.selectImage.visible() else binding.selectImage.invisible()
    }

}
