/*
 * Redirects a click to backIv with performClick, so the caller reuses backIv's handler; the
 * clicked view is ignored.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.zalreren.discover.databinding.ActivityCommentReplyTweetDetailBinding

/**
 * 描述: 返回
 *
 **/
private class OnClickBackProxy(private val binding: ActivityCommentReplyTweetDetailBinding) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.backIv.performClick()

    }
}
