/*
 * Wraps the activity's showLoading call as a no-argument function object, so it can be passed as a
 * callback.
 */
package com.zalreren.discover.ui.activity

class ShowLoadingAction(private val activity: CommentReplyNoteDetailActivity): () -> Unit {

    override fun invoke() {
        activity.showLoading()
    }
}
