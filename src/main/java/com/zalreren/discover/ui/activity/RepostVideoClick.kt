/*
 * Click handler for a repost's video that hands the post's content type as a string and its audit
 * status to playVideo, with a RepostVideoOpener as the action to run.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.zalreren.common.databinding.LayoutRepostVideoBinding
import com.zalreren.pethelper.entity.RepostBean
import com.zalreren.pethelper.util.ext.playVideo

class RepostVideoClick(
    private val repostEntity: RepostBean,
    private val binding: LayoutRepostVideoBinding,
    private val activity: TweetDetailActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        playVideo(
            repostEntity.postContentType.toString(),
            repostEntity.postAuditStatus,
            RepostVideoOpener(binding, repostEntity, activity)
        )
    }
}
