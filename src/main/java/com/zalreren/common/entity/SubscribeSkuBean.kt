/*
 * Holds one price-subscription record read from JSON, with @Json mapping long wire keys onto short
 * property names. Every property defaults to an empty string, so a missing key yields "".
 */
package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeSkuBean (

    @Json(name = "goodsPriceSubscriptionId")
    val recordId:String="",//订阅记录id
    @Json(name = "goodsPriceSubscriptionSpecificationId")
    val skuId:String="",
    @Json(name = "goodsRebatesSpecificationName")
    val skuName:String="",
    @Json(name = "goodsRebatesSpecificationImage")
    val skuImg:String="",
    @Json(name = "goodsPriceSubscriptionCurrentPrice")
    val currentPrice:String="",
    @Json(name = "goodsPriceSubscriptionExpectedPrice")
    val expectedPrice:String="",
    @Json(name = "platformGoodsCouponPrice")
    val couponPrice:String="",
    @Json(name = "dropPrice")
    val dropPrice:String="",
    @Json(name = "goodsPriceSubscriptionUserId")
    val userId:String="",//用户id
    val userName:String="",
    val userNickname:String="",
)
