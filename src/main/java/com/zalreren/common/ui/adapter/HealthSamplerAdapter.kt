/*
 * Binds pet health sample entries into cards that are each a third of the screen wide. Each card
 * shows the sample's image in grayscale or normal form and highlights the selected card.
 * toggleSelection changes the selection flags in the adapter's data and then redraws the list, and
 * convert reads those flags back.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemHealthSampleBinding
import com.zalreren.pethelper.entity.HealthSampleEntity
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.getDisplayWidth
import com.zalreren.pethelper.util.ext.dp2pxToInt

/**
 *    desc   : 宠物体态打分
 */
class HealthSamplerAdapter : BaseQuickAdapter<HealthSampleEntity, BaseViewHolder>(R.layout.item_health_sample) {
    /**
     * Keeps at most one sample selected. For example, with item 2 selected, toggleSelection(2)
     * clears everything, so nothing is selected, while toggleSelection(1) leaves only item 1
     * selected.
     */
    fun toggleSelection(position: Int) {
        // The old flag must be read before the loop clears it, otherwise tapping the selected item
        // would select it again instead of clearing it.
        val isSelected = data[position].isSel
        data.forEach {
            it.isSel = false
        }
        data[position].isSel = !isSelected
        // The whole list is redrawn because the previously selected row can be anywhere.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: HealthSampleEntity) {
        val binding = holder.getBinding(ItemHealthSampleBinding::bind)
        binding.healthSampleLl.layoutParams.apply {
            // Changes the width on the existing layout params of each bound row.
            width = context.getDisplayWidth() / 3
        }
        // Both branches load the same resource and pass 5dp converted to pixels; only the loader
        // differs.
        if (item.isGray) {
            ImageLoader.loadGrays(context, item.healthSampleOp.res, binding.healthSampleIv, 5.dp2pxToInt)
        } else {
            ImageLoader.loadCornerRes(context, item.healthSampleOp.res, binding.healthSampleIv, 5.dp2pxToInt)
        }
        binding.healthSampleLl.isSelected = item.isSel
    }
}
