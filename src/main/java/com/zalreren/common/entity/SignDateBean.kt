/*
 * Moshi-parsed per-date record; only isCheck can change after parsing, and absent fields take
 * defaults.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignDateBean (
    val date: String = "",
    var isCheck: Int = 2,
    val isToday: Int = 2,
    val number: Int = 0,
    val rewardType: Int = 0,
    val pointsValue: Long = 0L
)
