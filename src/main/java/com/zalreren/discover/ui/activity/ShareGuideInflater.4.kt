/*
 * Fills the inflated share guide layout, setting the tip image from the SHARE guide entry and the
 * button image to the next icon.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.zalreren.discover.R
import com.zalreren.pethelper.op.PostGuideOp
import me.toptas.fancyshowcase.listener.OnViewInflateListener

/**
 *
 *
 * 描述:    分享引导
 */

class ShareGuideInflater : OnViewInflateListener {
    override fun onViewInflated(view: View) {
        // The cast throws ClassCastException if the guide layout's root is not a RelativeLayout.
        val root = view as RelativeLayout
        val tip = root.findViewById<ImageView>(R.id.postShareGuideTip)
        val btn = view.findViewById<ImageView>(R.id.postShareGuideBtn)
        tip.setImageResource(PostGuideOp.SHARE.guideTip)
        btn.setImageResource(R.mipmap.ic_publish_guide_next)
    }
}
