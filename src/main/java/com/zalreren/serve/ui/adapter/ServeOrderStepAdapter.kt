/*
 * Draws a progress timeline of service order steps, one row per step. A row's line shape comes
 * from its place in the list, while its marker, line colours and text colour come from the step's
 * status.
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.getDraw
import com.zalreren.pethelper.view.TimelineView
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemServeOrderStepBinding
import com.zalreren.serve.entity.ServeOrderStepEntity

class ServeOrderStepAdapter : BaseQuickAdapter<ServeOrderStepEntity, BaseViewHolder>(R.layout.item_serve_order_step) {
    override fun convert(holder: BaseViewHolder, item: ServeOrderStepEntity) {
        val binding = holder.getBinding(ItemServeOrderStepBinding::bind)
        binding.serveOrderName.text = item.stepName
        // The type is derived from the row's absolute position and data.size, so the same step can
        // draw differently depending on where it sits in the list.
        val type = TimelineView.getTimeLineViewType(holder.absoluteAdapterPosition, data.size)
        binding.serveOrderStep.initLine(type)

        // Status 1 means finished with the following segment still pending, so the start line is
        // primary and the end line gray. Status 2 makes both segments primary. Any other value,
        // including 0 or a negative, draws the future marker with gray lines and lighter text.
        when (item.stepStatus) {
            1 -> {
                binding.serveOrderStep.marker = context.getDraw(R.drawable.serve_order_marker_finish)
                binding.serveOrderStep.setStartLineColor(getCol(context, R.color.colorPrimary))
                binding.serveOrderStep.setEndLineColor(getCol(context, R.color.serve_order_step_gray))
                binding.serveOrderName.setTextColor(getCol(context, R.color.title_text))
            }
            2 -> {

                binding.serveOrderStep.marker = context.getDraw(R.drawable.serve_order_marker_finish)
                binding.serveOrderStep.setStartLineColor(getCol(context, R.color.colorPrimary))
                binding.serveOrderStep.setEndLineColor(getCol(context, R.color.colorPrimary))
                binding.serveOrderName.setTextColor(getCol(context, R.color.title_text))
            }
            else -> {
                binding.serveOrderStep.marker = context.getDraw(R.drawable.serve_order_marker_future)
                binding.serveOrderStep.setStartLineColor(getCol(context, R.color.serve_order_step_gray))
                binding.serveOrderStep.setEndLineColor(getCol(context, R.color.serve_order_step_gray))
                binding.serveOrderName.setTextColor(getCol(context, R.color.shallow_text))
            }
        }

    }
}
