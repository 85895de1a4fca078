/*
 * Hides the activity's loading dialog; this is the counterpart of ShareQqLoadingAction.
 */
package com.zalreren.discover.ui.activity

internal class ShareQqDismissAction(
    private val activity: TweetDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.dismissLoading()
    }
}
