/*
 * Reward data with award text, count and URL, serialized through Moshi.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EarnMoneyBean(
    val award: String = "",
    val count: Long = 0,
    val webUrl: String = ""
)
