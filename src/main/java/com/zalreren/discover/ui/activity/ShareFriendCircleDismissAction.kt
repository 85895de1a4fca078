/*
 * Hides the activity's loading dialog; this is the counterpart of ShareFriendCircleLoadingAction.
 */
package com.zalreren.discover.ui.activity

internal class ShareFriendCircleDismissAction(
    private val activity: TweetDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.dismissLoading()
    }
}
