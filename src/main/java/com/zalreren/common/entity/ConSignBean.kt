/*
 * Holds two counts and a SignDateBean list for Moshi; errorMsg is transient and never serialized.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConSignBean(
        val dayCheck: Int = 0,
        val totalDays: Int = 0,
        val dateList: List<SignDateBean> = emptyList(),
        @Transient var errorMsg: String = "",
)
