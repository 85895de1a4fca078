package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemAttVideoBinding
import com.zalreren.common.entity.AttentionBean
import com.zalreren.pethelper.util.ext.playVideo

internal class AttentionVideoClick5(
    private val item: AttentionBean,
    private val binding: ItemAttVideoBinding,
    private val adapter: AttentionAdapter
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        // The content type as a string and the audit status go to playVideo, with
        // AttentionVideoPlayer5 as its action.
        playVideo(
            item.postContentType.toString(),
            item.postAuditStatus,
            AttentionVideoPlayer5(binding, item, adapter)
        )
    }
}
