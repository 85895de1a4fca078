/*
 * Asks the view model to delete the activity's current post, by id and publish type.
 */
package com.zalreren.discover.ui.activity

class DeletePostAction(private val activity: QuesDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.deletePost(activity.postId, activity.publishType)
    }
}
