package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemAttVideoBinding
import com.zalreren.common.entity.AttentionBean
import com.zalreren.pethelper.util.ext.playVideo

internal class AttentionVideoClick(
    private val item: AttentionBean,
    private val binding: ItemAttVideoBinding,
    private val adapter: AttentionAdapter
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The content type as a string and the audit status go to playVideo, with
        // AttentionVideoPlayAction as its action.
        playVideo(
            item.postContentType.toString(),
            item.postAuditStatus,
            AttentionVideoPlayAction(binding, item, adapter)
        )
    }
}
