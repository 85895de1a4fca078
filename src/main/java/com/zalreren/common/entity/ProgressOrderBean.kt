package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * 订单进度
 */
@JsonClass(generateAdapter = true)
data class ProgressOrderBean(
    val merchantAdoptOrder: String = "0",
    val merchantFosterageOrder: String = "0",
    val merchantPairOrder: String = "0",
    val userAdoptOrder: String = "0",
    val userFosterageOrder: String = "0",
    val userPairOrder: String = "0"
)
