/*
 * Describes one goods SKU, with its names, image, point and currency prices, stock and goods ID,
 * and supports both Moshi and Java serialization.
 */
package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GoodsSkuBean(
    @Json(name = "goodsSpecificationId") val goodsSkuId: String = "",//sku ID
    @Json(name = "goodsSpecificationName") val goodsSkuName: String = "",//sku 名称
    @Json(name = "goodsSpecificationImage") val goodsSkuImage: String = "",//sku 图片
    @Json(name = "goodsSpecificationPrice") val goodsSkuOriginScore: String = "",//源价格 积分
    @Json(name = "goodsSpecificationSale") val goodsSkuSaleScore: String = "",//销售价格 积分
    @Json(name = "goodsSpecificationCurrencyPrice") val goodsSkuOriginPrice: String = "",//原价格
    @Json(name = "goodsSpecificationCurrencySale") val goodsSkuSalePrice: String = "",//销售价格
    @Json(name = "goodsSpecificationInventory") val goodsSkuNum: Long = 0L,//库存
    @Json(name = "goodsSpecificationGoodsId") val goodsId: String = "",//商品 ID
    @Transient var isTotal: Boolean = false,//是否为全部
    var skuUnit: String = "",//sku 单位
    var isSelected: Boolean = false//是否选中
) : Serializable
