/*
 * Passes a click through to dyCiv with performClick, so dyCiv's own listener handles it.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.zalreren.discover.databinding.ActivityCommentReplyTweetDetailBinding

private class OnClickDyProxy(private val binding: ActivityCommentReplyTweetDetailBinding) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.dyCiv.performClick()

    }
}
