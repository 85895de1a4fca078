/*
 * No-argument callback that shows the loading dialog on the tweet detail activity.
 */
package com.zalreren.discover.ui.activity

internal class ShareWbShowLoading(
    private val activity: TweetDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        showLoadingDialogOf(activity)
    }
}
