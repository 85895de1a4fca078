/*
 * Handles a tap on the reward status. If the post is the current user's own, a toast shows
 * app_reward_message; anyone else triggers loading the reward config for the SCORE pay type.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.zalreren.discover.R
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.GoodsPayTypeOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.toast

internal class RewardStatusClickAction(
    private val bean: PostDetailBean,
    private val activity: TweetDetailActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (SPHelper.isSelf(bean.postUserId)) {
            toast(activity.getString(R.string.app_reward_message))
        } else {
            // The pay type is passed in its string form.
            activity.getViewModel().loadRewardConfig("${GoodsPayTypeOp.SCORE.type}")
        }
    }
}
