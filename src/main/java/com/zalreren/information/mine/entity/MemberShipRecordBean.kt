/*
 * Holds one membership record read from JSON through Moshi, with every field kept as a string.
 */
package com.zalreren.information.mine.entity

import com.squareup.moshi.JsonClass

/**
 * The generated adapter uses the constructor default for absent keys, but a JSON null for any
 * field fails parsing.
 */
@JsonClass(generateAdapter = true)
data class MemberShipRecordBean(
    val membershipRecordEndTime: String = "",
    val membershipRecordId: String = "",
    val membershipRecordPayOrderNumber: String = "",
    val membershipRecordPayTime: String = "",
    val membershipRecordPayType: String = "",
    val membershipRecordPlanName: String = "",
    val membershipRecordStartTime: String = "",
    val membershipRecordUserId: String = "",
    val membershipRecordValidStatus: String = "",
)
