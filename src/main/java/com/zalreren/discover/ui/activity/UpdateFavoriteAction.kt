/*
 * Asks the view model to update the favorite state of the activity's current post.
 */
package com.zalreren.discover.ui.activity

class UpdateFavoriteAction(private val activity: QuesDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.updateFavorite(activity.postId, activity.publishType)
    }
}
