/*
 * Holds one blacklist entry with a default for every field. Moshi generates its adapter, and
 * blacklistReason is read and written under the JSON key "blacklistRemark".
 */
package com.zalreren.serve.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlackBean(
    val blacklistId: String="",
    val blacklistPunishment: String="",
    @Json(name = "blacklistRemark")
    val blacklistReason: String="",
    val blacklistType: Int=0,
    val blacklistUserId: String="",
    val userName: String="",
    val userNickname: String="",
    val userAvatar: String="",
)
