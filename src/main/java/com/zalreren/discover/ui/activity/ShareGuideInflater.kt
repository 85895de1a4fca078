/*
 * Fills the share guide overlay after inflation. The tip comes from PostGuideOp.SHARE, and the
 * button shows the next image rather than the finish image the praise guide uses.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.zalreren.discover.R
import com.zalreren.pethelper.op.PostGuideOp
import me.toptas.fancyshowcase.listener.OnViewInflateListener

/**
 * 分享引导遮罩填充
 */
class ShareGuideInflater: OnViewInflateListener {
    override fun onViewInflated(view: View) {
        // Assumes a RelativeLayout root that contains both ids.
        val postShareGuideTip = (view as RelativeLayout).findViewById<ImageView>(R.id.postShareGuideTip)
        val postShareGuideBtn = view.findViewById<ImageView>(R.id.postShareGuideBtn)
        postShareGuideTip.setImageResource(PostGuideOp.SHARE.guideTip)
        postShareGuideBtn.setImageResource(R.mipmap.ic_publish_guide_next)
    }
}
