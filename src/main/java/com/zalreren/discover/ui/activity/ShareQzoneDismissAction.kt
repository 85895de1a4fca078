/*
 * Hides the activity's loading dialog; this is the counterpart of ShareQzoneLoadingAction.
 */
package com.zalreren.discover.ui.activity

internal class ShareQzoneDismissAction(
    private val activity: TweetDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.dismissLoading()
    }
}
