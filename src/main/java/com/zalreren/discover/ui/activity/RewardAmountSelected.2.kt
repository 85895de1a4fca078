/*
 * Receives the chosen reward amount. A positive amount is stored on the activity, loading is
 * shown, and the view model is asked to check the reward. Zero or a negative amount only shows a
 * prompt to pick an amount.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.util.ext.toast

class RewardAmountSelected(
    private val activity: CommentReplyNoteDetailActivity
): (Int) -> Unit {

    override fun invoke(i: Int) {
        if (i > 0) {
            activity.setRewardAmount(i)
            activity.showLoading()
            activity.mViewModel.checkReward()
        } else {
            "请选择赞赏甜豆".toast()
        }
    }
}
