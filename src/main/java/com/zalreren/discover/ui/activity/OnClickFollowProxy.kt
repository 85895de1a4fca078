/*
 * Asks the activity's model to change the follow state of the post's author, using a map built
 * from postUserId with the USER target type.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.util.getFollowChangeMap

/**
 * 描述: 点击关注
 *
 **/
private class OnClickFollowProxy(private val activity: CommentReplyTweetDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.modelOf.apply {
            // postDetail must already be set; the !! throws if it is null.
            changeFollow(activity.postDetail!!.postUserId.getFollowChangeMap(FollowTargetTypeOp.USER))
        }
    }
}
