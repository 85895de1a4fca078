/*
 * Toggles the like on the current post. An existing like is cleared at once. Otherwise a picker
 * lets the user choose a level, which PraiseLevelSelected applies.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.discover.databinding.ActivityTweetDetailBinding
import com.zalreren.pethelper.op.PraiseOp
import com.zalreren.pethelper.util.DialogUtil

internal class PraiseClickAction(
    private val activity: TweetDetailActivity,
    private val binding: ActivityTweetDetailBinding
) : () -> Unit {

    override fun invoke() {
        // Any positive upvote status counts as liked.
        if (activity.getUpvoteStatus() > 0) {
            // The local status is reset before the request is sent. The request itself carries no
            // level.
            activity.setLikeStatus(PraiseOp.DEFAULT.typeId)
            activity.getViewModel().postLike(activity.getPostIdValue(), activity.getPostTypeValue())
        } else {
            val view = binding.praiseIv
            DialogUtil.showPraiseUI(
                activity, view, PraiseLevelSelected(activity)
            )
        }
    }
}
