/*
 * Navigates through ARouter to the group fans list screen, passing the activity's tag id under the
 * groupId key.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.op.FollowTargetTypeOp

internal class  OpenFansListAction(private val activity: TagDetailActivity) : () -> Unit {
    override fun invoke() {
        // The followtargetType extra uses SUBSCRIBE, the same type FollowSubscribeAction sends
        // when following.
        ARouter.getInstance().build("/common/groupFansList")
            .withString("groupId", activity.tagId)
            .withString("followtargetType", FollowTargetTypeOp.SUBSCRIBE.type)
            .navigation()
    }
}
