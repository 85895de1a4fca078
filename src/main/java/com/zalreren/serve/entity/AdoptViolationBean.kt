/*
 * Immutable adopt-violation record that Moshi converts to and from JSON.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonClass

/**
 * Absent JSON fields take these defaults, so adoptViolationType becomes 1.
 */
@JsonClass(generateAdapter = true)
data class AdoptViolationBean(
    val adoptViolationDescription: String = "",
    val adoptViolationId: String = "",
    val adoptViolationOrderId: String = "",
    val adoptViolationType: Int = 1,
    val adoptViolationUserId: String = "",
    val createTime: String = "",// 创建时间
    val updateTime: String = ""// 更新时间
)
