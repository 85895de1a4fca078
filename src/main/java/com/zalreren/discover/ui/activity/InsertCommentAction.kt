/*
 * Sends the comment box text to whichever fragment is first in the activity's fragment list. A
 * comment detail fragment posts a new comment, and a reply detail fragment posts a reply to a
 * reply. Afterwards the box is cleared and every input panel is hidden.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.discover.databinding.ActivityCommentReplyNoteDetailBinding
import com.zalreren.discover.ui.fragment.CommentReplyCommentDetailFragment
import com.zalreren.discover.ui.fragment.CommentReplyReplyDetailFragment
import com.zalreren.pethelper.util.ext.clear
import com.zalreren.pethelper.util.ext.obtainText

class InsertCommentAction(
    private val activity: CommentReplyNoteDetailActivity,
    private val binding: ActivityCommentReplyNoteDetailBinding
) : () -> Unit {
    override fun invoke() {
        // With no fragments nothing happens at all, and the typed text stays in the box.
        if (activity.getFragmentsOf().isNotEmpty()) {
            val fragment = activity.getFragmentsOf()[0]

            // 调用 Fragment 的 insertComment 方法
            if (fragment is CommentReplyCommentDetailFragment) {
                // 发布评论
                fragment.insertComment(binding.commentEt.obtainText())
            }

            // 调用 Fragment 的 insertReply 方法
            if (fragment is CommentReplyReplyDetailFragment) {
                // 进行回复的回复
                fragment.insertReply(binding.commentEt.obtainText())
            }

            // Clearing runs whether or not the first fragment matched either type. Text is
            // therefore dropped even when neither insert method was called.
            binding.commentEt.clear()

            // 隐藏所有输入面板，比如弹出了表情和软件盘
            activity.hideInputPanel()
        }
    }
}
