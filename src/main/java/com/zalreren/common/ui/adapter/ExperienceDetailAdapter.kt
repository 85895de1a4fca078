/*
 * Lists experience records with their source, time and value. The adapter takes LoadMoreModule so
 * the list can be extended page by page.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemExperienceDetailBinding
import com.zalreren.common.entity.ExperienceDetailBean
import com.zalreren.pethelper.util.ext.setVisible

class ExperienceDetailAdapter :
    BaseQuickAdapter<ExperienceDetailBean, BaseViewHolder>(R.layout.item_experience_detail),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ExperienceDetailBean) {
        val g= holder.getBinding(ItemExperienceDetailBinding::bind)
        g.sourceTv.text = item.growthValueSource
        g.dateTv.text = item.updateTime
        // growthValueRecordValue is shown exactly as it comes, without any sign or formatting
        // added here.
        g.scoreTv.text = item.growthValueRecordValue
        // Only the first row (position 0) gets false, which leaves the divider line shown between
        // rows only.
        g.line.root.setVisible(holder.absoluteAdapterPosition != 0)
    }
}
