/*
 * Asks the activity's view model to delete the current post, by its id and type.
 */
package com.zalreren.discover.ui.activity

internal class DeletePostAction(
    private val activity: TweetDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.getViewModel().deletePost(activity.getPostIdValue(), activity.getPostTypeValue())
    }
}
