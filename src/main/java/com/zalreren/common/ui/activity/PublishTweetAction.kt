/*
 * Calls the non-extension publishOperate with the activity, the TWEET operation and a
 * PublishTweetRoute that shares this action's activity and binding.
 */
package com.zalreren.common.ui.activity

import com.zalreren.common.databinding.ActivityTagDetailBinding
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ext.publishOperate

internal class PublishTweetAction(private val activity: TagDetailActivity, private val binding: ActivityTagDetailBinding) :
    () -> Unit {
    override fun invoke() {
        publishOperate(activity, PublishOp.TWEET, PublishTweetRoute(activity, binding))
    }
}
