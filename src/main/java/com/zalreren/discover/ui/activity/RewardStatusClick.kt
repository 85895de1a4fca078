/*
 * Starts the reward flow from the reward button. When SPHelper.isSelf says the post's author is
 * the current user, it only shows the app_reward_message toast. Otherwise it loads the reward
 * config for the SCORE pay type, passed as a string.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.zalreren.discover.R
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.GoodsPayTypeOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.toast

/**
 * 打赏方案
 */
class RewardStatusClick(
    private val detailBean: PostDetailBean,
    private val activity: CommentReplyTweetDetailActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (SPHelper.isSelf(detailBean.postUserId)) {
            toast(activity.getString(R.string.app_reward_message) )
        } else {
            activity.viewModel.loadRewardConfig(GoodsPayTypeOp.SCORE.type.toString())
        }
    }
}
