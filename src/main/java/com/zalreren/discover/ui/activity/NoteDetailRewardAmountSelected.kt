/*
 * Handles the amount picked for a reward; an amount of zero or less only shows a toast.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.pethelper.util.ext.toast

internal class NoteDetailRewardAmountSelected(private val activity: NoteDetailActivity) : (Int) -> Unit {
    override fun invoke(amount: Int) {
        if (amount > 0) {
            // Stored before the points fetch so that the send-reward action can later read it back
            // through rewardAmountOf.
            NoteDetailActivity.setRewardAmount(activity, amount)
            NoteDetailActivity.openLoadingDialog(activity)
            NoteDetailActivity.viewModelOf(activity).fetchMinePoints()
        } else {
            "请选择赞赏甜豆".toast()
        }
    }
}
