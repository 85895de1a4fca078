/*
 * Binds each points-record item into one row of a load-more list, putting the source, the
 * converted update time and the points value into three text views.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemIntegralDetailBinding
import com.zalreren.common.entity.IntegralDetailBean
import com.zalreren.pethelper.util.TimeConvertUtil

class IntegralDetailAdapter : BaseQuickAdapter<IntegralDetailBean, BaseViewHolder>(R.layout.item_integral_detail), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: IntegralDetailBean) {
        val binding = holder.getBinding(ItemIntegralDetailBinding::bind)
        binding.apply {
            sourceTv.text= item.pointsValueSource
            // The raw updateTime is not shown; TimeConvertUtil.convertBeforeTime turns it into the
            // displayed date text.
            dateTv.text= TimeConvertUtil.convertBeforeTime(item.updateTime)
            scoreTv.text= item.pointsRecordValue
        }
    }
}
