/*
 * Moshi generates the JSON adapter for this data holder, and a missing healthTests key yields an
 * empty list.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HealthBean(
    val healthTestDimension: String,
    val multiple: Boolean,
    val title: String,
    val healthTests: List<HealthTestBean> = listOf(),
)
