/*
 * Toggles the like state of the activity's current post and sends it to the view model.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.op.PraiseOp

class PraiseAction(private val activity: QuesDetailActivity) : () -> Unit {
    override fun invoke() {
        // Any positive status counts as liked and becomes DEFAULT; zero or negative becomes HEART.
        // The type id is stored before posting.
        activity.upvoteStatus = (if (activity.upvoteStatus > 0) PraiseOp.DEFAULT else PraiseOp.HEART).typeId
        activity.viewModel.postLike(activity.postId, activity.publishType, activity.upvoteStatus)
    }
}
