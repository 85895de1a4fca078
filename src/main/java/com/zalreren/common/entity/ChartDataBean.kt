/*
 * One chart point: a date string and its count.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartDataBean(
    // 日期
    var date: String = "",
    // 次数
    var count: Long = 0L
)
