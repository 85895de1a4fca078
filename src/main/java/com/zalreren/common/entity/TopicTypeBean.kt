package com.zalreren.common.entity

import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

/**
 * 主题类型
 */
@JsonClass(generateAdapter = true)
data class TopicTypeBean(
    val topicTypeId: String = "",
    val topicTypeName: String = "",
    val topicTypeRemark: String = "",
    @Transient var isSelected: Boolean = false
)
