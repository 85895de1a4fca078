/*
 * Takes the amount picked in the praise dialog, records it as likeStatus, and posts a like with
 * it.
 */
package com.zalreren.discover.ui.activity

internal class PraiseAmountSelected(private val activity: ArtDetailActivity): (Int) -> Unit {

    override fun invoke(amount: Int) {
        activity.likeStatus = amount
        activity.viewModel.postLike(activity.postId, activity.postType, amount)
    }

}
