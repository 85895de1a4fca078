/*
 * Holds one order's goods line as decoded from JSON by Moshi, covering buyer, delivery, pricing
 * and timing details. Amounts and prices are kept as strings, while payment type, payment method
 * and status are integers.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * The generated adapter treats properties that have defaults as optional, filling in empty strings
 * or zero. The last six properties have no default, so decoding fails when the JSON lacks any of
 * them.
 */
@JsonClass(generateAdapter = true)
data class OrderGoodsBean(
    val createTime: String = "",
    val dealTime: String = "",
    val goodsAmount: String = "",
    val goodsImage: String = "",
    val goodsName: String = "",
    val orderAmount: String = "",
    val orderDeliveryAddress: String = "",
    val orderConsignee: String = "",
    val orderConsigneePhone: String = "",
    val orderGoodsId: String = "",
    val orderId: String = "",
    val orderNumber: String = "",
    val orderPayType: Int =0,
    val orderQuantity: String="",
    val orderRemark: String = "",
    val orderDiscountPrice : String = "",
    val orderUnitPrice: String="",
    val orderUserId: String= "",
    val goodsSpecification: String= "",
    val payTime: String= "",
    val orderTrackingNumber: String= "",
    val updateTime: String= "",
    val userName: String= "",
    val userNickname: String="",
    val orderPayNumber: String,
    val orderPaymentMethod: Int,
    val orderGoodsCurrencyPrice: String,
    val orderGoodsCurrencySale: String,
    val orderGoodsCurrencyPaid: String,
    val orderGoodsStatus: Int,


    )
