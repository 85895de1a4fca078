/*
 * Checks a chosen reward amount: positive amounts are stored on the activity, and then a points
 * lookup starts under a loading dialog.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.common.vm.getMinePoints
import com.zalreren.pethelper.util.ext.toast

// 打赏的金额选中的回调
internal class RewardAmountSelected(private val activity: ArtDetailActivity) : (Int) -> Unit {
    override fun invoke(amount: Int) {
        if (amount > 0) {
            // SendRewardAction later reads this field when it posts the reward.
            activity.rewardAmount = amount
            activity.showLoadingDialog()
            activity.mViewModel.getMinePoints()
        } else {
            // Zero or negative amounts stop here, and rewardAmount keeps its old value.
            toast("请选择赞赏甜豆")
        }
    }
}
