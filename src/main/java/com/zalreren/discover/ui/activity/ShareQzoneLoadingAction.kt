/*
 * Shows the activity's loading dialog; ShareQzoneDismissAction hides it again.
 */
package com.zalreren.discover.ui.activity

internal class ShareQzoneLoadingAction(
    private val activity: TweetDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.showLoadingDialogOf()
    }
}
