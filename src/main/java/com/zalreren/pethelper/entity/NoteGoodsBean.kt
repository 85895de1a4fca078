/*
 * Holds one goods item parsed from JSON by Moshi, with prices and coupon data kept as strings and
 * a mutable selection flag, and is Java-serializable.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi's generated adapter maps renamed JSON keys onto properties, so "goodsPrice" fills
 * goodsCouponPrice and "price" fills goodsOriginPrice. Keys missing from the JSON take the
 * declared defaults: empty strings, and false for isSelected.
 */
@JsonClass(generateAdapter = true)
data class NoteGoodsBean(
        val clickURL: String = "",
        val goodsId: String = "",
        val goodsImages: String = "",
        val goodsName: String = "",
        @Json(name = "sources")
        val goodsSource: String = "",
        @Json(name = "goodsPrice")
        var goodsCouponPrice: String = "",
        @Json(name = "lowestPrice")
        var goodsSalePrice: String = "",
        @Json(name = "price")
        var goodsOriginPrice: String = "",
        @Json(name = "rebateAmount")
        var goodsRebate: String = "",
        var isSelected: Boolean = false,
        @Json(name = "couponText")
        var goodsCouponText: String = "",
        @Json(name = "couponLink")
        var goodsCouponLink: String = ""


) : Serializable
