/*
 * Opens the video player screen. It passes transition parameters taken from the source image view
 * for the shared animation, and the activity's current post detail as the article data.
 */
package com.zalreren.discover.ui.activity

import android.widget.ImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.transition.TransitionHelper

class ImageVideoPlayAction(
    private val imageView: ImageView,
    private val activity: CommentReplyNoteDetailActivity
): () ->Unit {

    /**
     * Navigation starts from the activity, so the player is launched from that activity's context.
     */
    override fun invoke() {

        // 跳转到视频播放
        ARouter.getInstance().build("/common/videoPlay")
            .withParcelable("videoAnimal", TransitionHelper.getSourceViewParam(imageView))
            .withSerializable("articleDetail", activity.postDetail)
            .navigation(activity)
    }
}
