/*
 * Fills announcement rows in a paginated list with the title and a shortened update time.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemNoticeBinding
import com.zalreren.pethelper.entity.AnnouncementBean
import com.zalreren.pethelper.util.ext.sliceStr

import kotlin.ranges.IntRange

class NoticeAdapter : BaseQuickAdapter<AnnouncementBean, BaseViewHolder>(R.layout.item_notice),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AnnouncementBean) {
        val binding = holder.getBinding(ItemNoticeBinding::bind)
        binding.title.text = item.announcementTitle
        // Only the characters at positions 0 through 9 of updateTime are shown, which is ten
        // characters in total.
        binding.date.text = item.updateTime.sliceStr(IntRange(0, 9))
    }

}
