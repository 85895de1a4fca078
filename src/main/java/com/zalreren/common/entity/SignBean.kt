/*
 * Moshi-parsed sign data; fields missing from the JSON keep their defaults.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignBean(
    val dayCheck: Int = 0,
    val week: Int = 0,
    val weekCheck: List<Int> = emptyList(),
)
