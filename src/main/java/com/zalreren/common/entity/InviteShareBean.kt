/*
 * Carries two long counts, each defaulting to zero when absent.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteShareBean(val userNumber: Long = 0, val pointsNumber: Long = 0)
