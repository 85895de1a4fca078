/*
 * Holds one health test record as an immutable value whose fields are all non-null strings, except
 * a list of HealthTestBean entries.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * Moshi generates a JSON adapter for this class at compile time; no property is nullable or has a
 * default, so parsing fails on any missing or null field.
 */
@JsonClass(generateAdapter = true)
data class HealthTestRecord (val createTime: String,
                             val endTime: String,
                             val healthTestAdviceResult: String,
                             val healthTestDimensionItemResult: String,
                             val healthTestRecordAdviceId: String,
                             val healthTestRecordId: String,
                             val healthTestRecordPetId: String,
                             val healthTestRecordSample: String,
                             val healthTestRecordTime: String,
                             val healthTests: List<HealthTestBean>,
                             val id: String,
                             val isDeleted: String,
                             val startTime: String,
                             val updateTime: String,
                             val userName: String,
                             val userNickname: String)
