/*
 * Handles a click on a repost's video view by passing its content type and audit status to
 * playVideo, along with a DealRepostUI5_1_1 callback that opens the video play screen.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.zalreren.common.databinding.LayoutRepostVideoBinding
import com.zalreren.pethelper.entity.RepostBean
import com.zalreren.pethelper.util.ext.playVideo

private class DealRepostUI5_1(private val repostEntity: RepostBean, private val binding: LayoutRepostVideoBinding, private val activity: CommentReplyTweetDetailActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        repostEntity.run {
            playVideo(repostEntity.postContentType.toString(), this.postAuditStatus, DealRepostUI5_1_1(binding, repostEntity, activity))
        }

    }
}
