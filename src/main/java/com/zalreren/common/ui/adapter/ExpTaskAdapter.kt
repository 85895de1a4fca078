/*
 * Shows one task row per ExpTaskEntity, with its icon, its name and its score.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemExpTaskBinding
import com.zalreren.common.entity.ExpTaskEntity

class ExpTaskAdapter : BaseQuickAdapter<ExpTaskEntity, BaseViewHolder>(R.layout.item_exp_task) {

    override fun convert(holder: BaseViewHolder, item: ExpTaskEntity) {
        val g= holder.getBinding(ItemExpTaskBinding::bind)
        g.expTaskIv.setImageResource(item.taskIcon)
        g.expTaskName.text = item.taskName
        // Example: a taskScore of 5 is shown as "+5分".
        g.expTaskScore.text = "+${item.taskScore}分"

    }
}
