/*
 * Fills in a showcase guide view after it has been inflated. It sets the share guide tip image on
 * one ImageView and the finish image on the button ImageView.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.zalreren.discover.R
import com.zalreren.pethelper.op.PostGuideOp
import me.toptas.fancyshowcase.listener.OnViewInflateListener

class ShareGuideInflater : OnViewInflateListener {

    override fun onViewInflated(view: View) {
        // The root must be a RelativeLayout, and both ids must be present, or the casts throw.
        val relativeLayout = view as RelativeLayout
        val imageViewTip = relativeLayout.findViewById(R.id.postShareGuideTip) as ImageView
        val imageViewBtn = view.findViewById(R.id.postShareGuideBtn) as ImageView
        imageViewTip.setImageResource(PostGuideOp.SHARE.guideTip)
        imageViewBtn.setImageResource(R.mipmap.ic_publish_guide_finish)
    }
}
