/*
 * Lists chart types where several can be selected at once. change() flips one row's flag, and
 * convert colours the label and tints the check icon with the type's point colour.
 */
package com.zalreren.information.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemChartTypeBinding
import com.zalreren.information.mine.entity.ChartTypeEntity
import com.zalreren.pethelper.util.ext.fillColor
import com.zalreren.pethelper.util.ext.getCol

class ChartTypeAdapter :
    BaseQuickAdapter<ChartTypeEntity, BaseViewHolder>(R.layout.item_chart_type), LoadMoreModule {

    /**
     * A toggle that leaves other rows alone, so only this row is redrawn; position must be a valid
     * index into data.
     */
    fun change(position: Int) {
        data[position].isSelected = !data[position].isSelected
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: ChartTypeEntity) {
        val binding = holder.getBinding(ItemChartTypeBinding::bind)
        binding.run {
            typeText.text = item.chartType.content

            // The label text uses the same point colour that tints the check icon below.
            typeText.setTextColor(context.getCol(item.chartType.pointColor))

            // The icon drawable follows isSelected and is then recoloured, so both states carry
            // the type's colour.
            checkIcon.setImageResource(if (item.isSelected) R.mipmap.ic_circle_check else R.mipmap.ic_circle_un_check)

            checkIcon.fillColor(item.chartType.pointColor)
        }
    }
}
