/*
 * Holds one classification tag; @Json maps three JSON keys to shorter property names, and all
 * parameters default to empty string or zero.
 */
package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicAndGroupTagBean(
    val classificationTagId:String = "",
    @Json(name = "classificationTagName") val tagName:String = "",
    @Json(name = "classificationTagNameId") val tagId:String = "",
    @Json(name = "classificationTagType") val tagType:Int = 0,
)
