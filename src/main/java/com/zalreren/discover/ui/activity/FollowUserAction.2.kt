/*
 * Sends a follow change for the post's author, with the USER target type, through the activity's
 * view model.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.util.getFollowChangeMap

internal class FollowUserAction(
    private val activity: TweetDetailActivity
) : () -> Unit {

    override fun invoke() {
        // The post detail must be loaded by now; the !! throws if it is null.
        activity.getViewModel().followChange(getFollowChangeMap(activity.getPostDetail()!!.postUserId, FollowTargetTypeOp.USER))
    }
}
