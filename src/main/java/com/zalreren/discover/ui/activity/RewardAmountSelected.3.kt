/*
 * Takes the amount picked in the reward picker and calls fetchMinePoints behind a loading
 * indicator.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.util.ext.toast

class RewardAmountSelected(private val activity: CommentReplyTweetDetailActivity) : (Int) -> Unit {

    override fun invoke(amount: Int) {
        // Zero or negative amounts only show a toast prompt.
        if (amount > 0) {
            // SendRewardAction later reads this value for the reward request.
            activity.rewardAmount = amount
            activity.showLoading()
            activity.viewModel.fetchMinePoints()
        } else {
            toast("请选择赞赏甜豆")
        }
    }

}
