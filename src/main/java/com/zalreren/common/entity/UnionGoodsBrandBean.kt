package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * <p>Description 品牌</p>
 **/
@JsonClass(generateAdapter = true)
data class UnionGoodsBrandBean(
    val brandShopTb: String = "",
    val brandShopTbName: String = "",
    val brandShopJd: String = "",
    val brandShopJdName: String = "",
    val brandShopPdd: String = "",
    val brandShopPddName: String = "",
    val goodsBrandAlias: String = "",
    val goodsBrandId: String = "",
    val goodsBrandManufactor: String = "",
    val goodsBrandName: String = "",
    val goodsBrandImage: String = "",
    val goodsBrandDescription: String = "",
    val goodsBrandAddress: String = "",
    val goodsUpvoteCount: Long = 0L,
    val webUrl: String = "",
    val goodsSpecifications: List<UnionGoodsSkuBean> = emptyList(),
)
