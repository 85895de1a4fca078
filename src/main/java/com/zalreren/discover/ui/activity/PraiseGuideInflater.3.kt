/*
 * Fills the inflated praise guide layout, setting the tip image from the PRAISE guide entry and
 * the button image to the finish icon.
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
 * 描述:    点赞引导
 */

class PraiseGuideInflater : OnViewInflateListener {
    override fun onViewInflated(view: View) {
        // The cast throws ClassCastException if the guide layout's root is not a RelativeLayout.
        val root = view as RelativeLayout
        val tip = root.findViewById<ImageView>(R.id.postPraiseGuideTip)
        val btn = view.findViewById<ImageView>(R.id.postPraiseGuideBtn)
        tip.setImageResource(PostGuideOp.PRAISE.guideTip)
        btn.setImageResource(R.mipmap.ic_publish_guide_finish)
    }
}
