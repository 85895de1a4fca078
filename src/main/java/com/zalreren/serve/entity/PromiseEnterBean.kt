/*
 * Holds one flat record of string fields and a single integer status, read from and written to
 * JSON through a generated Moshi adapter.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonClass

/**
 * The generated adapter fills any absent key with its default, an empty string or 0, while an
 * explicit JSON null for these non-null fields fails parsing.
 */
@JsonClass(generateAdapter = true)
data class PromiseEnterBean(
    val fosterageOrderCancelReason: String = "",
    val fosterageOrderEndDate: String = "",
    val fosterageOrderId: String = "",
    val fosterageOrderNo: String = "",
    val fosterageOrderPetId: String = "",
    val fosterageOrderPlaceId: String = "",
    val fosterageOrderRemark: String = "",
    val fosterageOrderStartDate: String = "",
    val fosterageOrderStatus: Int = 0,
    val fosterageOrderUserId: String = "",
    val fosteragePlaceAddress: String = "",
    val fosteragePlaceArea: String = "",
    val fosteragePlaceFloor: String = "",
    val fosteragePlaceImage: String = "",
    val fosteragePlaceName: String = "",
    val fosteragePlaceRoom: String = "",
    val fosteragePlaceScore: String = "",
    val userAvatar: String = "",
    val userNickname: String = ""
)
