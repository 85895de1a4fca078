package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A creator application as the server returns it after it was sent.
 */
@JsonClass(generateAdapter = true)
data class AddCreatorBean(
    val creatorApplicationId: String = "",
    val creatorApplicationImage: String = "",
    @Json(name = "creatorApplicationRefusalReason")
    val reason: String = "",
    @Json(name = "creatorApplicationStatus")
    val status: Int = 0,
    val creatorApplicationSelfRecommendation: String = "",
    val creatorApplicationUserId: String = "",
    val userNickname: String = ""
)
