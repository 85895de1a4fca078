/*
 * Asks the activity's view model to delete the current post by its id and type.
 */
package com.zalreren.discover.ui.activity

internal class DeletePostAction constructor(private val activity: ArtDetailActivity): () -> Unit {

    override fun invoke() {
        activity.viewModel.deletePost(activity.postId, activity.postType)
    }
}
