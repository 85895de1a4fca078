/*
 * Opens the video play page and passes it the transition source parameters and the whole post
 * detail. The activity is used as the navigation context.
 */
package com.zalreren.discover.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.transition.TransitionParam

internal class VideoPlayAction(
    private val param: TransitionParam,
    private val activity: TweetDetailActivity
) : () -> Unit {

    override fun invoke() {
        ARouter.getInstance().build("/common/videoPlay")
            .withParcelable("videoAnimal", param)
            .withSerializable("articleDetail", activity.postDetail)
            .navigation(activity)
    }
}
