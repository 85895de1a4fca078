/*
 * Submits the comment box text for the current post: text that is not blank goes to the view
 * model, then the box is cleared, its hint restored and the emoji panel closed.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.discover.R
import com.zalreren.discover.databinding.ActivityArtDetailBinding
import com.zalreren.pethelper.util.ext.clear
import com.zalreren.pethelper.util.ext.obtainText

internal class CommentSubmitAction constructor(private val activity: ArtDetailActivity,
                                              private val binding: ActivityArtDetailBinding)
    : () -> Unit {

    override fun invoke() {
        activity.replyCommentId = binding.recommendEt.obtainText()
        // Whitespace-only input is still stored on the activity, but nothing is sent and the box
        // stays as it is.
        if (activity.replyCommentId.isNotBlank()) {
            activity.viewModel.addComment(activity.postId, activity.postType,
                    activity.replyCommentId)
            binding.recommendEt.clear()
                    .setHint(activity.getString(R.string.detail_comment_hint))
            activity.dismissEmojiPanel()
        }
    }

}
