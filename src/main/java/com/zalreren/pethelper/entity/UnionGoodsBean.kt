/*
 * Holds one goods item read from JSON by Moshi and made Java-serializable. JSON keys are mapped
 * onto local property names, and every field has an empty default, so a payload that leaves out a
 * key still parses.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UnionGoodsBean(
    var goodsId: String = "", //商品Id
    var platformGoodsSpecificationsId: String = "", //三方商品Id
    @Json(name = "goodsSpecificationsId")
    var skuId: String = "", //商品skuId
    var goodsBrandId: String = "", //品牌id
    var goodsCommentScore: String = "",
    var goodsName: String = "",
    @Json(name = "goodsImages")
    val goodsCover: String = "", //封面地址
    @Json(name = "imgList")
    var goodsDetailBanners: List<String> = emptyList(),
    @Json(name = "detailImg")
    val goodsDetailImage: String = "",
    @Json(name = "price")
    var goodsOriginPrice: String = "", //商品原价
    @Json(name = "lowestPrice")
    var goodsSalePrice: String = "", //商品到手价
    @Json(name = "goodsPrice")
    var goodsCouponPrice: String = "", //商品券后价
    @Json(name = "rebateAmount")
    var goodsRebate: String = "", //商品返利
    @Json(name = "couponText")
    var goodsCouponText: String = "", //商品优惠券
    @Json(name = "couponLink")
    var goodsCouponLink: String = "", //领券地址
    @Json(name = "sources")
    var goodsSource: String = "", //商品的渠道
    @Json(name = "shopName")
    var goodsShopName: String = "", //商家名字
    @Json(name = "clickURL")
    var goodsBuyLink: String = "", //商品的购买地址
    var webUrl: String = "",
    var goodsCategoryId: String = "",
) : Serializable
