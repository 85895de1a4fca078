/*
 * Applies the chosen praise level locally, then sends it to the view model with the post's id and
 * type.
 */
package com.zalreren.discover.ui.activity

internal class PraiseLevelSelected(
    private val activity: TweetDetailActivity
) : (Int) -> Unit {

    override fun invoke(selected: Int) {
        activity.setLikeStatus(selected)
        activity.getViewModel().postLike(activity.getPostIdValue(), activity.getPostTypeValue(), selected)
    }
}
