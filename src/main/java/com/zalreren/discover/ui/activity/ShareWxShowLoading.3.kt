/*
 * No-argument callback that shows the loading dialog on the tweet detail activity.
 */
package com.zalreren.discover.ui.activity

internal class ShareWxShowLoading(
    private val activity: TweetDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        showLoadingDialogOf(activity)
    }
}
