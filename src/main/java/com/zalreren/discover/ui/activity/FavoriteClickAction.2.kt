/*
 * When invoked, toggles the favorite for the activity's current post through its view model.
 */
package com.zalreren.discover.ui.activity

private class FavoriteClickAction(
    private val activity: NoteDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.updateFavorite(activity.postId, activity.postType)
    }
}
