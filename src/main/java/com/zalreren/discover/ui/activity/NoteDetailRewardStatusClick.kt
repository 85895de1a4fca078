/*
 * Click handler for a post's reward control that either shows a message toast or has the view
 * model load the reward configuration for the score pay type.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.zalreren.discover.R
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.GoodsPayTypeOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.toast

internal class NoteDetailRewardStatusClick(
    private val detailBean: PostDetailBean,
    private val activity: NoteDetailActivity
) : (View) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") view: View) {
        // For the user's own post only the message appears and no reward config is requested.
        if (SPHelper.isSelf(detailBean.postUserId)) {
            activity.getString(R.string.app_reward_message).toast()
        } else {
            NoteDetailActivity.viewModelOf(activity).loadRewardConfig(GoodsPayTypeOp.SCORE.type.toString())
        }
    }
}
