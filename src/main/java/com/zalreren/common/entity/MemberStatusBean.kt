/*
 * Holds an end time and a mutable status, defaulting to empty and zero.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberStatusBean(
    val endTime: String = "",
    var status: Int = 0
)
