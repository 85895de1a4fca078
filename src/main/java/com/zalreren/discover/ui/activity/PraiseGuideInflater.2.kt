/*
 * Once the guide view is inflated, fills the praise step of the post guide overlay with its tip
 * image and the finish-button image.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.zalreren.discover.R
import com.zalreren.pethelper.op.PostGuideOp
import me.toptas.fancyshowcase.listener.OnViewInflateListener

/**
 * 点赞区域引导视图渲染
 */
class PraiseGuideInflater : OnViewInflateListener {

    override fun onViewInflated(view: View) {
        // The inflated guide root must be a RelativeLayout that holds both image ids.
        val root = view as RelativeLayout
        val tip = root.findViewById<ImageView>(R.id.postPraiseGuideTip) // 引导点击点赞
        val btn = root.findViewById<ImageView>(R.id.postPraiseGuideBtn) // 引导完成按钮

        tip.setImageResource(PostGuideOp.PRAISE.guideTip)
        btn.setImageResource(R.mipmap.ic_publish_guide_finish)
    }
}
