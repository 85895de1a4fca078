package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.LayoutRepostVideoBinding
import com.zalreren.pethelper.entity.RepostBean
import com.zalreren.pethelper.util.ext.playVideo

internal class AttentionRepostVideoClick(
    private val repostEntity: RepostBean,
    private val binding: LayoutRepostVideoBinding,
    private val adapter: AttentionAdapter
) : Function1<View, Unit> {
    /**
     * playVideo receives the content type as a string, the audit status, and
     * AttentionRepostVideoPlayAction as the action it may run.
     */
    override fun invoke(view: View): Unit =
        playVideo(
            repostEntity.postContentType.toString(),
            repostEntity.postAuditStatus,
            AttentionRepostVideoPlayAction(binding, repostEntity, adapter)
        )
}
