/*
 * Once the guide view is inflated, fills the share step of the post guide overlay with its tip
 * image and the next-button image.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.zalreren.discover.R
import com.zalreren.pethelper.op.PostGuideOp
import me.toptas.fancyshowcase.listener.OnViewInflateListener

/**
 * 分享区域引导视图渲染
 */
class ShareGuideInflater : OnViewInflateListener {

    override fun onViewInflated(view: View) {
        // The inflated guide root must be a RelativeLayout that holds both image ids.
        val root = view as RelativeLayout
        val tip = root.findViewById<ImageView>(R.id.postShareGuideTip) // 引导点击分享
        val btn = root.findViewById<ImageView>(R.id.postShareGuideBtn) // 引导下一步按钮

        tip.setImageResource(PostGuideOp.SHARE.guideTip)
        btn.setImageResource(R.mipmap.ic_publish_guide_next)
    }
}
