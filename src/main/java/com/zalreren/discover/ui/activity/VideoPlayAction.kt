/*
 * Opens the video player route. The transition parameters go as a Parcelable and the activity's
 * postDetail as a Serializable, and the activity is the navigation context.
 */
package com.zalreren.discover.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.transition.TransitionParam

class VideoPlayAction(
    private val animBean: TransitionParam,
    private val activity: CommentReplyTweetDetailActivity
) : () -> Unit {
    override fun invoke() {
        ARouter.getInstance()
            .build("/common/videoPlay")
            .withParcelable("videoAnimal", animBean)
            .withSerializable("articleDetail", activity.postDetail)
            .navigation(activity)

    }

}
