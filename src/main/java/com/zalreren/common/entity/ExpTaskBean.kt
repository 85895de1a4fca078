/*
 * Growth-value task data for Moshi; every property has a default, so missing keys take those
 * defaults when decoded.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExpTaskBean(
    val growthValueConfigBehaviorNo: String = "",
    val growthValueConfigDescription: String = "",
    val growthValueConfigId: Int = 0,
    val growthValueConfigKind: Int = 0,
    val growthValueConfigMax: String = "",
    val growthValueConfigScore: Int = 0,
    val taskStatus: Int = 0
)
