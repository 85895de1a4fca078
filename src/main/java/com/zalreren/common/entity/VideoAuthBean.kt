/*
 * Holds a video play authorization, a request id and the video's metadata. Every property has a
 * default, so the Moshi adapter can build it from JSON with any key missing.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoAuthBean(
    val playAuth: String = "",
    val requestId: String = "",
    val videoMeta: VideoMeta = VideoMeta()
){

    @JsonClass(generateAdapter = true)
    data class VideoMeta(
        val coverURL: String = "",
        val duration: Double = 0.0,
        val status: String = "",
        val title: String = "",
        val videoId: String = ""
    )
}
