/*
 * Shows loading, then asks the view model to reward the post. It passes the activity's post id,
 * the message type mapped from the publish type, and the reward amount as a string.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.op.MessageTypeOp

class SendRewardAction(private val activity: CommentReplyNoteDetailActivity): () -> Unit {

    override fun invoke() {
        activity.showLoading()
        activity.mViewModel.rewardPost(
            activity.getActivityPostId(),
            MessageTypeOp.typeOf(activity.getPublishTypeOf()),
            activity.getRewardAmountOf().toString()
        )
    }
}
