/*
 * QQ share callback that opens the activity's loading dialog.
 */
package com.zalreren.discover.ui.activity

internal class NoteDetailShareQQOpen(private val activity: NoteDetailActivity) : () -> Unit {
    override fun invoke() {
        NoteDetailActivity.openLoadingDialog(activity)
    }
}
