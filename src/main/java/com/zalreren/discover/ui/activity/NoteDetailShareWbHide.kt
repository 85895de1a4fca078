/*
 * Wb share callback that hides the activity's loading indicator.
 */
package com.zalreren.discover.ui.activity

internal class NoteDetailShareWbHide(private val activity: NoteDetailActivity) : () -> Unit {
    override fun invoke() {
        NoteDetailActivity.hideLoading(activity)
    }
}
