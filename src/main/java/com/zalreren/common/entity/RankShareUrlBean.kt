/*
 * Holds four share URLs defaulting to empty strings; stapleUrl maps to JSON key featureUrl.
 */
package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankShareUrlBean(
    val brandUrl: String = "",
    val reviewUrl: String = "",
    @Json(name = "featureUrl")
    val stapleUrl: String = "",
    val compareUrl: String = ""
)
