/*
 * Builds a click listener for a reposted video that passes the repost's content type as text, its
 * audit status and a play action to playVideo.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.LayoutRepostVideoBinding
import com.zalreren.pethelper.entity.RepostBean
import com.zalreren.pethelper.util.ext.playVideo

val convertRepostVideoClick: (RepostBean, LayoutRepostVideoBinding, CommonPostAdapter) -> (View) -> Unit =
    { repostEntity: RepostBean, binding: LayoutRepostVideoBinding, adapter: CommonPostAdapter ->
        {
            // The play lambda is only built here; navigation happens only if playVideo invokes it.
            playVideo(
                repostEntity.postContentType.toString(),
                repostEntity.postAuditStatus,
                convertRepostVideoPlay(binding, repostEntity, adapter)
            )
        }
    }
