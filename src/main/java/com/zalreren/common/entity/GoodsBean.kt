/*
 * Models one goods item decoded from JSON by a Moshi-generated adapter; every property has a
 * default, so missing keys still yield an instance, and skuList is the only var.
 */
package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Five properties read differently named JSON keys, e.g. goodsPrice fills goodsOriginScore and
 * goodsSpecifications fills skuList; goodsPayType defaults to 1 rather than 0.
 */
@JsonClass(generateAdapter = true)
data class GoodsBean(
    val goodsCategoryName: String = "",
    val goodsContent: String = "",
    val goodsId: String = "",
    val goodsImage: String = "",
    val goodsInventory: Int = 0,
    val goodsMerchantId: String = "",
    val goodsName: String = "",
    val goodsPayType: Int = 1,
    @Json(name = "goodsSale")
    val goodsSaleScore: String = "",
    @Json(name = "goodsPrice")
    val goodsOriginScore: String = "",
    @Json(name = "goodsCurrencySale")
    val goodsSalePrice: String = "",
    val goodsRecommended: Int = 0,
    val goodsRemoved: Int = 0,
    val priceRange: String = "",
    val goodsTag: String = "",
    val merchantAvatar: String = "",
    val merchantName: String = "",
    val goodsLevel: Int = 0,
    @Json(name = "goodsSpecification")
    val skuUnit: String = "",
    @Json(name = "goodsSpecifications")
    var skuList: List<GoodsSkuBean> = emptyList(),
) : Serializable
