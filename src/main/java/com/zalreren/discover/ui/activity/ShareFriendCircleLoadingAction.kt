/*
 * Shows the activity's loading dialog; ShareFriendCircleDismissAction hides it again.
 */
package com.zalreren.discover.ui.activity

internal class ShareFriendCircleLoadingAction(
    private val activity: TweetDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.showLoadingDialogOf()
    }
}
