/*
 * Handles the reward button. Users cannot reward their own post and get a toast instead; for
 * anyone else, the view model requests the reward configuration for score payment.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.zalreren.discover.R
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.GoodsPayTypeOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.toast

internal class RewardClickHandler constructor(private val bean: PostDetailBean, private val activity: ArtDetailActivity)
    : (View) -> Unit {

    override fun invoke(view: View) {
        if (SPHelper.isSelf(bean.postUserId))
            toast(activity.getString(R.string.app_reward_message))
        else
            activity.mViewModel.getRewardConfig(GoodsPayTypeOp.SCORE.type.toString())
    }
}
