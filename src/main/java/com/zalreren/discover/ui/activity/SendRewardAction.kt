package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.op.MessageTypeOp

// 打赏
internal class SendRewardAction(private val activity: ArtDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showLoadingDialog()
        // Sends whatever rewardAmount last held, as a string, e.g. 5 becomes "5".
        activity.viewModel
            .sendReward(activity.postId, MessageTypeOp.typeOf(activity.postType), activity.rewardAmount.toString())
    }
}
