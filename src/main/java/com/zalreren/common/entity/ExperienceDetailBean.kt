/*
 * Holds one growth-value record read from JSON, with every field stored as a string.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true has Moshi code generation build the adapter, and any missing key takes
 * its empty-string default.
 */
@JsonClass(generateAdapter = true)
data class ExperienceDetailBean(
    val createTime: String = "",
    val growthValueRecordConfigId: String = "",
    val growthValueRecordId: String = "",
    val growthValueRecordUserId: String = "",
    val growthValueRecordValue: String = "",
    val growthValueSource: String = "",
    val updateTime: String = "",
    val userName: String = ""
)
