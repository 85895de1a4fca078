/*
 * Holds one report record with sixteen properties, each defaulting to an empty string or empty
 * list. The annotation asks Moshi to provide an adapter, which uses these defaults for missing
 * keys.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class BlackReportBean(
    val blacklistStatus: String = "",
    val blacklistType: List<String> = listOf(),
    val createTime: String = "",
    val reportDescription: String = "",
    val reportId: String = "",
    val reportImage: String = "",
    val reportMessage: String = "",
    val reportReason: String = "",
    val reportRemark: String = "",
    val reportStatus: String = "",
    val reportTargetId: String = "",
    val reportTargetType: String = "",
    val reportUserId: String = "",
    val updateTime: String = "",
    val userId: String = "",
    val userNickname: String = ""
)
