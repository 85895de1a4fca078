/*
 * Forwards a click on another view to attentionAtt via performClick, running whatever click
 * listener attentionAtt has.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.zalreren.discover.databinding.ActivityCommentReplyTweetDetailBinding

private class OnClickAttentionProxy(private val binding: ActivityCommentReplyTweetDetailBinding) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.attentionAtt.performClick()

    }
}
