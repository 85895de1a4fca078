/*
 * Handles the praise button for the post itself, so it sets likeTargetId to postId first. A
 * positive upvoteAttitude sends a like request with likeStatus reset to the default. Zero or below
 * opens the praise picker instead, and PraiseAmountSelected handles the amount the user picks.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.discover.databinding.ActivityArtDetailBinding
import com.zalreren.pethelper.op.PraiseOp
import com.zalreren.pethelper.util.DialogUtil

internal class PraiseClickAction constructor(private val activity: ArtDetailActivity,
                                            private val binding: ActivityArtDetailBinding)
    : () -> Unit {

    override fun invoke() {
        activity.likeTargetId = activity.postId
        if (activity.upvoteAttitude > 0) {
            activity.likeStatus = PraiseOp.DEFAULT.typeId
            activity.viewModel.postLike(activity.postId, activity.postType)
        } else
            DialogUtil.showPraiseUI(activity, binding.praiseLl,
                    PraiseAmountSelected(activity) )
    }

}
