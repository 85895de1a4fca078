/*
 * Shows one card per health sample, titled with the sample type's name followed by a fixed
 * analysis suffix. The sample's items are laid out in a nested vertical list handled by
 * HealthItemAdapter.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemHealthBinding
import com.zalreren.common.entity.HealthEntity
import com.zalreren.pethelper.op.HealthSampleOp
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.linearLayoutVertical

class HealthAdapter: BaseQuickAdapter<HealthEntity, BaseViewHolder>(R.layout.item_health) {
    override fun convert(holder: BaseViewHolder, item: HealthEntity) {
        val binding = holder.getBinding(ItemHealthBinding::bind)
        // A fresh child adapter is created on each bind, so a recycled card never keeps another
        // sample's items.
        val adapter = HealthItemAdapter()


        binding.healthItemTitle.text = "${HealthSampleOp.typeOf(item.sampleId).sampleName}样本分析"

        binding.healthItemRv.linearLayoutVertical().bindVerticalItemNormalDecoration().bindAdapter(adapter)
            .setList(item.items)
    }
}
