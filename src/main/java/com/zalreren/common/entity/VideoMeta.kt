/*
 * Holds one video's identifier, title, cover URL, duration and status.
 */
package com.zalreren.common.entity

data class VideoMeta(
    val coverURL: String,
    val duration: Double,
    val status: String,
    val title: String,
    val videoId: String
)
