/*
 * No-argument callback that dismisses the tweet detail activity's loading dialog.
 */
package com.zalreren.discover.ui.activity

internal class ShareWbDismissLoading(
    private val activity: TweetDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.dismissLoading()
    }
}
