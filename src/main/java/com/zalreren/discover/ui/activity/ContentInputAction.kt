/*
 * Saves the entered text as the activity's comment draft, then submits it as a comment unless it
 * is blank or whitespace.
 */
package com.zalreren.discover.ui.activity

class ContentInputAction(private val activity: QuesDetailActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.commentDraft = it
        if (activity.commentDraft.isNotBlank()) {
            activity.viewModel.addComment(activity.postId, activity.publishType, it)
        }
    }
}
