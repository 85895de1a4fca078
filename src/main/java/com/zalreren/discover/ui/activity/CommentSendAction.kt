/*
 * Posts the comment typed in the detail page input to the current post, then resets the input to
 * its hint and closes the emoji panel.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.discover.R
import com.zalreren.discover.databinding.ActivityNoteDetailBinding
import com.zalreren.pethelper.util.ext.clear
import com.zalreren.pethelper.util.ext.obtainText

private class CommentSendAction(
    private val activity: NoteDetailActivity,
    private val binding: ActivityNoteDetailBinding
) : () -> Unit {

    override fun invoke() {
        activity.parentCommentId = binding.recommendEt.obtainText()
        // Blank or whitespace-only input does nothing, so the field and the panel stay as they
        // are.
        if (activity.parentCommentId.isNotBlank()) {
            activity.viewModel.addComment(
                activity.postId,
                activity.postType,
                activity.parentCommentId
            )
            binding.recommendEt.clear().setHint(activity.getString(R.string.detail_comment_hint))
            activity.closeEmojiPanel()
        }
    }
}
