/*
 * Passes the activity's current post id and type to its view model's updateFavorite call.
 */
package com.zalreren.discover.ui.activity

class FavoriteUpdater(private val activity: TweetDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.updateFavorite(
            activity.postId,
            activity.postTypeValue
        )
    }
}
