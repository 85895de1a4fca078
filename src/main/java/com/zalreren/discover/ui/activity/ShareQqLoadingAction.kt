/*
 * Shows the activity's loading dialog; ShareQqDismissAction hides it again.
 */
package com.zalreren.discover.ui.activity

internal class ShareQqLoadingAction(
    private val activity: TweetDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.showLoadingDialogOf()
    }
}
