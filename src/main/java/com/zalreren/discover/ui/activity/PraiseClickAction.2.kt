/*
 * Handles the praise button. When an attitude is already set, it resets likeStatus to the default
 * and sends postLike without a type; otherwise it shows the praise picker and posts the chosen
 * type.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.discover.databinding.ActivityNoteDetailBinding
import com.zalreren.pethelper.op.PraiseOp
import com.zalreren.pethelper.util.DialogUtil

private class PraiseClickAction(
    private val activity: NoteDetailActivity,
    private val binding: ActivityNoteDetailBinding
) : () -> Unit {

    override fun invoke() {
        activity.targetId = activity.postId
        if (activity.upvoteAttitude > 0) {
            activity.likeStatus = PraiseOp.DEFAULT.typeId
            activity.viewModel.postLike(activity.postId, activity.postType)
            return
        }
        // 展示点赞UI
        DialogUtil.showPraiseUI(activity, binding.praiseLl) {
            // The picked type is kept in likeStatus before the request is sent.
            activity.likeStatus = it
            activity.viewModel.postLike(activity.postId, activity.postType, it)
        }
    }
}
