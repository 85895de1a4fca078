/*
 * Asks the activity's presenter to change follow state, with a map built from the tag id and the
 * SUBSCRIBE target type.
 */
package com.zalreren.common.ui.activity

import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.util.getFollowChangeMap

internal class FollowSubscribeAction(private val activity: TagDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.presenter.changeFollow(
            getFollowChangeMap(activity.tagId, FollowTargetTypeOp.SUBSCRIBE)
        )
    }
}
