/*
 * Sends a reward for the current post, passing its type through MessageTypeOp and the stored
 * reward cost as text.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.op.MessageTypeOp

internal class SendRewardAction(
    private val activity: TweetDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        showLoadingDialogOf(activity)
        getViewModel(activity).sendReward(getPostIdValue(activity), MessageTypeOp.typeOf(getPostTypeValue(activity)), getRewardCost(activity).toString())
    }
}
