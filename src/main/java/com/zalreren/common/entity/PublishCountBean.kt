/*
 * Holds four publish counts, each defaulting to zero when missing from JSON.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishCountBean(
    val tweet: Long = 0,
    val notes: Long = 0,
    val qa: Long = 0,
    val article: Long = 0
)
