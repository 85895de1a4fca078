/*
 * Sends a favorite update for the current post's id and type to the view model.
 */
package com.zalreren.discover.ui.activity

internal class FavoriteClickAction constructor(private val activity: ArtDetailActivity): () -> Unit {

    override fun invoke() {
        activity.viewModel.updateFavorite(activity.postId, activity.postType)
    }
}
