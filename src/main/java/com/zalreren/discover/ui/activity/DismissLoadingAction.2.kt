/*
 * Wraps the activity's dismissLoading call as a no-argument function object, so it can be passed
 * as a callback.
 */
package com.zalreren.discover.ui.activity

class DismissLoadingAction(private val activity: CommentReplyNoteDetailActivity): () -> Unit {

    override fun invoke() {
        activity.dismissLoading()
    }
}
