/*
 * Binds each black-report row of a paged list, with LoadMoreModule adding load-more support, to
 * its description and a shortened update time.
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemBlackReportBinding
import com.zalreren.serve.entity.BlackReportBean

class ReportListAdapter : BaseQuickAdapter<BlackReportBean, BaseViewHolder>(R.layout.item_black_report), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BlackReportBean) {
        val binding = holder.getBinding(ItemBlackReportBinding::bind)
        binding.apply {
            title.text = item.reportDescription
            // sliceStr is given the range 0..9, ten positions, so only the leading part of
            // updateTime is shown.
            date.text = item.updateTime.sliceStr(0..9)
        }
    }
}
