package com.zalreren.common.ui.activity.video

/**
 * description: 视频美颜
 */
data class VideoFilterEntity(
    val filterName: String,
    val filterPath: String?,
    var isSelected: Boolean = false
)
