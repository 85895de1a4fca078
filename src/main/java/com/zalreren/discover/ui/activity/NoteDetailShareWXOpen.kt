/*
 * WX share callback that opens the activity's loading dialog.
 */
package com.zalreren.discover.ui.activity

internal class NoteDetailShareWXOpen(private val activity: NoteDetailActivity) : () -> Unit {
    override fun invoke() {
        NoteDetailActivity.openLoadingDialog(activity)
    }
}
