/*
 * Holds one user's settings record, with two string ids and ten Int settings; Moshi generates its
 * JSON adapter from the annotation.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * Every default here means a field missing from the JSON becomes "" or 1, and the var fields can
 * be changed after parsing.
 */
@JsonClass(generateAdapter = true)
data class SettingPushStatusBean(
    val userSettingsId: String = "",
    var userSettingsPhoneAllowSearched: Int = 1,
    var userSettingsReceiveComment: Int = 1,
    var userSettingsReceiveFavorite: Int = 1,
    var userSettingsReceiveFollow: Int = 1,
    var userSettingsReceiveReply: Int = 1,
    var userSettingsReceiveTweet: Int = 1,
    var userSettingsReceiveUpvote: Int = 1,
    val userSettingsUserId: String = "",
    var userSettingsShowModel: Int = 1,
    var userSettingsViewServiceEvaluation: Int = 1,
    var userSettingsViewServiceRecords: Int = 1
)
