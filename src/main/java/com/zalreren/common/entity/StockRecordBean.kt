/*
 * Holds one stock record as an immutable value that Moshi can build from JSON and Java
 * serialization can write, with every field defaulting to zero or an empty string.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi's generated adapter uses these defaults when a JSON key is missing.
 */
@JsonClass(generateAdapter = true)
data class StockRecordBean(
    val diffDay: Int = 0,
    val endTime: String = "",
    val startTime: String = "",
    val stockExpirationDate: String = "",
    val stockGoodsCate: Int = 0,
    val stockGoodsName: String = "",
    val stockGoodsPrice: String = "",
    val stockGoodsUnit: Int = 0,
    val stockGoodsWeight: String = "",
    val stockId: String = "",
    val stockImage: String = "",
    val stockPetId: String = "",
    val stockRemark: String = "",
    val stockTime: String = ""
): Serializable
