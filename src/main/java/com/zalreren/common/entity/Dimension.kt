/*
 * Two required strings; @JsonClass asks Moshi for a generated adapter.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Dimension(
	val healthTestId: String,
	val urineLumpsAmount: String
)
