/*
 * Lists chart day options with single selection. change() moves the selected flag to one row and
 * redraws, and convert renders each row's text with its selected state.
 */
package com.zalreren.information.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemChartDayBinding
import com.zalreren.information.mine.entity.ChartDayEntity

class ChartDayAdapter :
    BaseQuickAdapter<ChartDayEntity, BaseViewHolder>(R.layout.item_chart_day), LoadMoreModule {

    /**
     * Clears every flag and then sets one, so exactly one row stays selected; position must be
     * within data or indexing throws.
     */
    fun change(position: Int) {
        data.forEach {
            it.isSelected = false
        }
        data[position].isSelected = true
        // A full refresh is used because the previously selected row could be anywhere.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ChartDayEntity) {
        val binding = holder.getBinding(ItemChartDayBinding::bind)
        binding.run {
            chartDayText.text = item.chartDay.content
            chartDayText.isSelected = item.isSelected
        }
    }
}
