/*
 * Binds each draft post to a row showing its title and a relative creation time, and mixes in
 * LoadMoreModule so the list can grow page by page through the library's load-more support.
 */
package com.zalreren.publish.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.publish.R
import com.zalreren.publish.databinding.ItemDraftBoxBinding

/**
 *  草稿箱
 */
class DraftBoxAdapter: BaseQuickAdapter<PostDetailBean, BaseViewHolder>(R.layout.item_draft_box), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PostDetailBean) {
        holder.getBinding(ItemDraftBoxBinding::bind).apply {
            // When the imported blank check flags the title, a fixed placeholder is shown instead,
            // so a draft saved without a title still gets a readable row.
            titleTv.text = if (item.postTitle.isNullOrBlank()) "无标题" else item.postTitle
            // The raw createTime is handed to TimeConvertUtil, so the text format depends entirely
            // on that helper.
            dateTv.text = TimeConvertUtil.convertBeforeTime(item.createTime)
        }

    }
}
