/*
 * Supplies announcement rows to an XMarqueeView; each row shows a title and, when tapped, opens
 * the announcement screen for its id.
 */
package com.zalreren.pethelper.view

import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.stx.xmarqueeview.XMarqueeView
import com.stx.xmarqueeview.XMarqueeViewAdapter
import com.zalreren.base.databinding.ItemCommonMarqueeBinding
import com.zalreren.pethelper.entity.AnnouncementBean
import com.zalreren.pethelper.util.ext.invoke

/**
 * Description: 跑马灯适配器
 */
class MarqueeViewAdapter(list:List<AnnouncementBean> = emptyList()): XMarqueeViewAdapter<AnnouncementBean>(list) {

    override fun onCreateView(parent: XMarqueeView): View {
        // Inflated with no parent, so the root's XML layout params are not applied here.
        return ItemCommonMarqueeBinding.inflate(LayoutInflater.from(parent.context)).root
    }

    override fun onBindView(parent: View, view: View, position: Int) {
        // Bound to the view it is given, which the marquee may recycle.
        val binding = ItemCommonMarqueeBinding.bind(view)
        binding.marqueeTv.text = mDatas[position].announcementTitle
        // The block passed to invoke routes to /common/announcement with the row's announcementId
        // as noticeId, read from mDatas at position.
        binding.marqueeTv.invoke {
           ARouter.getInstance().build("/common/announcement")
               .withString("noticeId",mDatas[position].announcementId)
               .navigation()
        }
    }
}
