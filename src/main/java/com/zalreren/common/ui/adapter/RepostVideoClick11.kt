package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.LayoutRepostVideoBinding
import com.zalreren.pethelper.entity.RepostBean
import com.zalreren.pethelper.util.ext.playVideo

internal class RepostVideoClick11(
    private val repostEntity: RepostBean,
    private val binding: LayoutRepostVideoBinding,
    private val adapter: AttentionAdapter
) : Function1<View, Unit> {
    /**
     * playVideo receives the content type as a string, the audit status, and RepostVideoPlayer11
     * as the action it may run.
     */
    override fun invoke(p1: View): Unit =
        playVideo(
            repostEntity.postContentType.toString(),
            repostEntity.postAuditStatus,
            RepostVideoPlayer11(binding, repostEntity, adapter)
        )
}
