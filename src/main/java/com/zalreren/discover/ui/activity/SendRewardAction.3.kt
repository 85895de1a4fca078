/*
 * Shows loading, then sends the reward for the current post with its id, publishType mapped
 * through MessageTypeOp, and rewardAmount as text.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.op.MessageTypeOp

class SendRewardAction(private val activity: CommentReplyTweetDetailActivity) : () -> Unit {

    override fun invoke() {
        activity.showLoading()
        activity.viewModel.sendReward(
            activity.postId,
            MessageTypeOp.typeOf(activity.publishType),
            activity.rewardAmount.toString()
        )
    }

}
