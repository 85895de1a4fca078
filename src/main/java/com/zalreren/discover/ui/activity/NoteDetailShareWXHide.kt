/*
 * WX share callback that hides the activity's loading indicator.
 */
package com.zalreren.discover.ui.activity

internal class NoteDetailShareWXHide(private val activity: NoteDetailActivity) : () -> Unit {
    override fun invoke() {
        NoteDetailActivity.hideLoading(activity)
    }
}
