/*
 * Opens the video play screen through ARouter. It passes the view attributes of the video root for
 * the transition, and the activity's post detail as articleDetail.
 */
package com.zalreren.discover.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.transition.TransitionHelper
import com.zalreren.discover.databinding.ActivityQuesDetailBinding

class VideoPlayAction(
    private val binding: ActivityQuesDetailBinding,
    private val activity: QuesDetailActivity
) : () -> Unit {
    override fun invoke() {
        // The view attributes are taken on each invoke, not at construction. Navigation uses the
        // activity as its context.
        ARouter.getInstance()
            .build("/common/videoPlay")
            .withParcelable(
                "videoAnimal",
                TransitionHelper.createViewAttr(binding.quesVideoRoot)
            )
            .withSerializable("articleDetail", activity.postDetail)
            .navigation(activity)
    }
}
