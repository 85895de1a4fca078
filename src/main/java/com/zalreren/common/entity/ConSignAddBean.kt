/*
 * Declares the payload that ConSignAddBeanJsonAdapter reads and writes, with a default for every
 * field.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConSignAddBean(
    val rewardType: Int = 0,
    val prizeType: Int = 7,
    val eventRecordId: String = "",
    val prizeImage: String = "",
    val prizeName: String = ""
)
