/*
 * Holds one scoring item for a product, with Moshi mapping the JSON keys named in @Json onto
 * shorter property names.
 */
package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every parameter has a default, so JSON missing any key still decodes, and Serializable lets
 * instances go where Java serialization is needed.
 */
@JsonClass(generateAdapter = true)
data class GoodsScoreBean(
    // 评分项id
    val goodsCompositionId: String = "",

    // 评分项名称
    @Json(name = "goodsCompositionName") val scoreName: String = "",

    // 评分项备注
    @Json(name = "goodsCompositionRemark") val remark: String = "",

    // 商品评分类型的Id
    @Json(name = "goodsCompositionSpecificationsId") val skuId: String = "",

    // 评分项标准
    @Json(name = "goodsCompositionStandardValue") val standard: String = "",

    // 标准类型
    @Json(name = "goodsCompositionType") val type: Int = 0,

    // 评分项分值
    @Json(name = "goodsCompositionValue") val score: String = ""
):Serializable
