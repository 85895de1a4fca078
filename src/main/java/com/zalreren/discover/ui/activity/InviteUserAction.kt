/*
 * Opens the invite-user chooser screen through ARouter, passing the activity's publish type as
 * postType and its post id as postId.
 */
package com.zalreren.discover.ui.activity

import com.alibaba.android.arouter.launcher.ARouter

class InviteUserAction(private val activity: QuesDetailActivity) : () -> Unit {
    override fun invoke() {
        ARouter
            .getInstance()
            .build("/discover/inviteChooseUser")
            .withString("postType", activity.publishType)
            .withString("postId", activity.postId)
            .navigation()
    }
}
