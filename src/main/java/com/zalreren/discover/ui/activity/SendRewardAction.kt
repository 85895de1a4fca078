/*
 * Shows the loading dialog, then asks the view model to post a reward using the activity's post id
 * and publish type.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.common.vm.rewardPost

// 打赏
internal class SendRewardAction(private val activity: ArtDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showLoadingDialog()
        // Sends whatever rewardAmount last held.
        activity.mViewModel
            .rewardPost(activity.postId, activity.publishType, activity.rewardAmount)
    }
}
