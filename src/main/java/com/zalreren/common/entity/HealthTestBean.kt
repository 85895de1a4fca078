/*
 * Immutable, Serializable value holding one health test entry; every field is a non-null String
 * with no default.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi generates a JSON adapter for this class, so any field that is missing or null in the JSON
 * makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class HealthTestBean(
        val createTime: String,
        val endTime: String,
        val healthTestDimension: String,
        val healthTestDimensionItem: String,
        val healthTestDimensionItemResult: String,
        val healthTestRecordRelationUrineLumpsAmount: String,
        val healthTestId: String,
        val healthTestImage: String,
        val healthTestKind: String,
        val healthTestRemark: String,
        val healthTestSample: String,
        val healthTestStatus: String,
        val id: String,
        val isDeleted: String,
        val startTime: String,
        val updateTime: String
) : Serializable
