/*
 * Sends a reward after opening the loading dialog, passing the post id, the message type mapped
 * from the post type, and the stored reward amount as a string.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.op.MessageTypeOp

internal class NoteDetailSendRewardAction(private val activity: NoteDetailActivity) : () -> Unit {
    override fun invoke() {
        NoteDetailActivity.openLoadingDialog(activity)
        NoteDetailActivity.viewModelOf(activity)
            .sendReward(
                NoteDetailActivity.postIdOf(activity),
                MessageTypeOp.typeOf(NoteDetailActivity.postTypeOf(activity)),
                NoteDetailActivity.rewardAmountOf(activity).toString()
            )
    }
}
