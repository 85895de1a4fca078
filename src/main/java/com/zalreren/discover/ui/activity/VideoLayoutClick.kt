/*
 * On a click of the video area, records where dyVideoRoot sits for a shared-element transition. It
 * then hands playVideo the post's content type, its audit status and a VideoPlayAction that opens
 * the player.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.zalreren.common.transition.TransitionHelper
import com.zalreren.discover.databinding.ActivityCommentReplyTweetDetailBinding
import com.zalreren.pethelper.util.ext.playVideo

class VideoLayoutClick(
    private val binding: ActivityCommentReplyTweetDetailBinding,
    private val activity: CommentReplyTweetDetailActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        val sharedElementTransitionParam =
            TransitionHelper.getSourceViewParam(binding.dyVideoRoot)
        playVideo(
            activity.postDetail!!.postContentType.toString(),
            activity.postDetail!!.postAuditStatus,
            VideoPlayAction(sharedElementTransitionParam, activity)
        )
    }
}
