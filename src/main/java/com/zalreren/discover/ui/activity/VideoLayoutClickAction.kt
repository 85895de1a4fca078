/*
 * On a tap on the video layout, captures the position of dyVideoRoot for the transition. It then
 * hands playVideo the content type, the audit status and a VideoPlayAction that opens the player.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.zalreren.common.transition.TransitionHelper
import com.zalreren.discover.databinding.ActivityTweetDetailBinding
import com.zalreren.pethelper.util.ext.playVideo

internal class VideoLayoutClickAction(
    private val binding: ActivityTweetDetailBinding,
    private val activity: TweetDetailActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        val param = TransitionHelper.getSourceViewParam(binding.dyVideoRoot)
        playVideo(
            "${activity.postDetail!!.postContentType}",
            activity.postDetail!!.postAuditStatus,
            VideoPlayAction(
                param,
                activity
            )
        )
    }
}
