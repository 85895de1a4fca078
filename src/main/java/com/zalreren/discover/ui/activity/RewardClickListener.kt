/*
 * Handles a click on the reward button. On the user's own post it only shows the reward message.
 * For anyone else's post it asks the view model to load reward info for the SCORE pay type.
 */
package com.zalreren.discover.ui.activity

import android.view.View

import com.zalreren.discover.R
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.GoodsPayTypeOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.toast

class RewardClickListener(
    private val detailBean: PostDetailBean,
    private val activity: CommentReplyNoteDetailActivity
): (View) -> Unit {

    override fun invoke(it: View) {
        if (SPHelper.isSelf(detailBean.postUserId)) {
            activity.getString(R.string.app_reward_message).toast()
        } else {
            // The pay type is sent as the string form of the SCORE type code.
            activity.mViewModel.loadRewardInfo(GoodsPayTypeOp.SCORE.type.toString())
        }
    }
}
