/*
 * Holds event, points and prize data in which every property has a default, so the Moshi adapter
 * fills any key absent from the JSON.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass
import com.zalreren.pethelper.entity.PrizeBean

@JsonClass(generateAdapter = true)
data class LuckyBean(
    val eventId: String = "",
    val eventName: String = "",
    val eventPointsCost: Int = 0,
    val freeTimes: Int = 0,
    val winningList: List<String?> = listOf(),
    val petCount: Int = 0,
    val userPoints: Long = 0L,
    val userPointsTimes :Long = 0L,
    val prizes: List<PrizeBean> = listOf(),
)
