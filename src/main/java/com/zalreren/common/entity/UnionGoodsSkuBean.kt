/*
 * Holds one product SKU as parsed from JSON by Moshi. A generated adapter maps the server's long
 * key names onto shorter Kotlin property names. Every property has a default, so a missing key
 * yields an empty string, an empty list or zero instead of a parse failure. Prices and scores stay
 * as the raw strings sent, with no parsing here, and the class implements Java serialization.
 */
package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * As a data class, its equals and hashCode use every constructor property, including the mutable
 * isSelected flag. Toggling selection therefore changes equality and hash, so an instance already
 * stored in a hash-based set or map can no longer be found.
 */
@JsonClass(generateAdapter = true)
data class UnionGoodsSkuBean(
    @Json(name = "goodsRebatesSpecificationId") val skuId: String = "",
    @Json(name = "goodsRebatesSpecificationName") val skuName: String = "", // 商品SKU名称
    @Json(name = "goodsRebatesSpecificationImage") val skuImg: String = "", // SKU主图
    @Json(name = "platformGoodsCouponPrice") val couponPrice: String = "", // 优惠券折后价
    val componentList: List<GoodsScoreBean> = emptyList(), // 商品成分
    @Json(name = "goodsRebatesSpecificationBrandId") val brandId: String = "", // 品牌ID
    @Json(name = "goodsBrandName") val brandName: String = "", // 品牌名称
    @Json(name = "goodsBrandManufactor") val manufacturer: String = "", // 品牌厂商
    @Json(name = "goodsRebatesSpecificationEditorComment") val editorComment: String = "",
    val goodsCommentScore: String = "",
    @Json(name = "goodsRebatesSpecificationRawMaterials") val rawMaterials: String = "", // 原材料
    @Json(name = "goodsRebatesSpecificationAdditive") val additive: String = "", // 添加剂
    @Json(name = "goodsRebatesSpecificationMeat") val meat: String = "", // 肉类
    @Json(name = "goodsRebatesSpecificationCereal") val cereal: String = "", // 谷物
    @Json(name = "goodsRebatesSpecificationPlantProtein") val protein: String = "", // 植物蛋白
    @Json(name = "goodsRebatesSpecificationOthers") val others: String = "", // 其他
    @Json(name = "goodsRebatesSpecificationRecommendedKeywords") val recommendedKeywords: String = "", // 推荐关键字
    @Json(name = "goodsRebatesSpecificationSummary") val review: String = "", // 评价
    val score: String = "", // 评分
    @Json(name = "goodsSpecificationCommentScore") val commentScore: String = "", // 点评
    val specificationRankScore: String = "",
    val goodsCommentContent: String = "", // 点评的文字内容
    val scoreList: List<GoodsScoreBean> = emptyList(),
    val webUrl: String = "",
    val isUpvoted: Int = 0, // 是否点赞
    val upvoteCount: Long = 0, // 点赞数
    var isSelected: Boolean = false // 是否已经被选中
) : Serializable
