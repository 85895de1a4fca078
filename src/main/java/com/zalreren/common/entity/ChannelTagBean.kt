package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * 描述   频道的标签
 */
@JsonClass(generateAdapter = true)
data class ChannelTagBean(val tagGroupId: String = "", val tagGroupName: String = "")
