/*
 * Opens the question publishing screen through ARouter, marking the source as a tag publish and
 * passing the tag id and the title text from the binding.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.ActivityTagDetailBinding
import com.zalreren.pethelper.constant.PublishSourceConstants
import com.zalreren.pethelper.util.ext.obtainText

internal class PublishQuestionRoute(private val activity: TagDetailActivity, private val binding: ActivityTagDetailBinding) :
    () -> Unit {
    override fun invoke() {
        // The title is read each time invoke runs, so a title set after construction is still the
        // one sent.
        ARouter.getInstance().build("/publish/question")
            .withInt("publishSource", PublishSourceConstants.TAG_PUBLISH)
            .withString("tagId", activity.tagId)
            .withString("tagName", binding.title.obtainText())
            .withBoolean("GoToAttention",false)
            .navigation()
    }
}
