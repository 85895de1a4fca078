/*
 * Shows each ReportEntity's type string in the platform's one-line text row, so no binding class
 * of the app's own is needed.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalreren.common.entity.ReportEntity

/**
 * 举报原因列表: one text row per reason.
 */
class ReportAdapter : BaseQuickAdapter<ReportEntity, BaseViewHolder>(android.R.layout.simple_list_item_1) {

    override fun convert(holder: BaseViewHolder, item: ReportEntity) {
        holder.setText(android.R.id.text1, item.type)
    }
}
