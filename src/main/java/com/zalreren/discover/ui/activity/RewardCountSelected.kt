/*
 * Handles the reward count picked on the tweet detail screen: a positive count is stored, loading
 * is shown and the user's points are fetched.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.util.ext.toast

internal class RewardCountSelected(
    private val activity: TweetDetailActivity
) : Function1<Int, Unit> {
    override fun invoke(select: Int) {
        // Zero or negative counts change nothing and only show a toast.
        if (select > 0) {
            setRewardCost(activity, select)
            showLoadingDialogOf(activity)
            getViewModel(activity).fetchMinePoints()
        } else {
            "请选择赞赏甜豆".toast()
        }
    }
}
