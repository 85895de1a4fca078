/*
 * Sends the typed text as a comment or a reply, chosen by the type of the activity's first
 * fragment, then clears the input and resets the panel.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.discover.databinding.ActivityCommentReplyTweetDetailBinding
import com.zalreren.discover.ui.fragment.CommentReplyCommentDetailFragment
import com.zalreren.discover.ui.fragment.CommentReplyReplyDetailFragment
import com.zalreren.pethelper.util.ext.clear
import com.zalreren.pethelper.util.ext.obtainText

/**
 * 描述: 发送评论或回复
 *
 **/
private class OnClickSendAction(private val activity: CommentReplyTweetDetailActivity, private val binding: ActivityCommentReplyTweetDetailBinding) : () -> Unit {
    override fun invoke() {
        with(activity.fragmentsOf) {
            // With no fragments, nothing is sent and the typed text stays.
            if (isEmpty()) {
            } else {
                // Any other fragment type gets nothing, yet the input is still cleared.
                when (val fragment = get(0)) {
                    is CommentReplyCommentDetailFragment -> {
                        fragment.insertComment(binding.commentEt.obtainText())

                    }
                    is CommentReplyReplyDetailFragment -> {
                        fragment.insertReply(binding.commentEt.obtainText())

                    }
                }
                binding.commentEt.clear()
                activity.resetInputPanelOf()
            }
        }
    }
}
