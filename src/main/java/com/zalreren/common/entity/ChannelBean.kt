/*
 * Five string channel fields, each empty when missing from JSON, read by a generated Moshi
 * adapter.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelBean(
    val channelCoverImage: String = "",
    val channelDescription: String = "",
    val channelId: String = "",
    val channelName: String = "",
    val groupNames: String = ""
)
