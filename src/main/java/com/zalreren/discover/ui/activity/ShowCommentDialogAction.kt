/*
 * Shows the activity's comment dialog through its support fragment manager, tagged
 * QuesCommentDialog.
 */
package com.zalreren.discover.ui.activity

class ShowCommentDialogAction(private val activity: QuesDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.quesCommentDialog.show(activity.supportFragmentManager, "QuesCommentDialog")
    }
}
