/*
 * Holds a health test's web URL, advice result, record time and test list, and healthTests
 * defaults to empty when omitted.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HealthTestResult (
    val webUrl: String,
    val healthTestAdviceResult: String,
    val healthTestRecordTime: String,
    val healthTests: List<HealthTestBean> = listOf()
) : Serializable
