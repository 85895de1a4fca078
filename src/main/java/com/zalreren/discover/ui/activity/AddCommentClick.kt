/*
 * Sends the text in the comment box as a comment on the activity's current post, then empties the
 * box, restores its hint and resets the input panel.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.discover.R
import com.zalreren.discover.databinding.ActivityTweetDetailBinding
import com.zalreren.pethelper.util.ext.clear
import com.zalreren.pethelper.util.ext.obtainText

class AddCommentClick(
    private val activity: TweetDetailActivity,
    private val binding: ActivityTweetDetailBinding
) : () -> Unit {
    override fun invoke() {
        activity.pendingComment = binding.recommendEt.obtainText()

        // Whitespace-only text is ignored: nothing is sent and the box keeps its content.
        if (activity.pendingComment.isNotBlank()) {
            activity.viewModel.addComment(
                activity.postId,
                activity.postTypeValue,
                activity.pendingComment
            )
            binding.recommendEt.clear()
                .setHint(activity.getString(R.string.detail_comment_hint))

            activity.resetInputPanel()
        }
    }
}
