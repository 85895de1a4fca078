/*
 * Fills the praise guide overlay once its layout is inflated: the tip image comes from
 * PostGuideOp.PRAISE and the button shows the finish image.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.zalreren.discover.R
import com.zalreren.pethelper.op.PostGuideOp
import me.toptas.fancyshowcase.listener.OnViewInflateListener

/**
 * 点赞引导遮罩填充
 */
class PraiseGuideInflater: OnViewInflateListener {

    override fun onViewInflated(view: View) {
        // The inflated root must be a RelativeLayout that holds both image ids, or the cast and
        // lookups fail.
        val postPraiseGuideTip = (view as RelativeLayout).findViewById<ImageView>(R.id.postPraiseGuideTip)
        val postPraiseGuideBtn = view.findViewById<ImageView>(R.id.postPraiseGuideBtn)
        postPraiseGuideTip.setImageResource(PostGuideOp.PRAISE.guideTip)
        postPraiseGuideBtn.setImageResource(R.mipmap.ic_publish_guide_finish)
    }

}
