/*
 * Immutable record of one goods item and its merchant's name and avatar, with data-class equality
 * and copy.
 */
package com.zalreren.common.entity

import java.io.Serializable

/**
 * Java serialization works because every property is a String or Int, both serializable.
 */
data class GoodsEntity(
    val createTime: String,
    val goodsCategoryName: String,
    val goodsContent: String,
    val goodsId: String,
    val goodsImage: String,
    val goodsInventory: Int,
    val goodsMerchantId: String,
    val goodsName: String,
    val goodsPayType: Int,
    val goodsPrice: String,
    val goodsRecommended: Int,
    val goodsRemoved: Int,
    val goodsSale: String,
    val goodsSort: Int,
    val goodsTag: String,
    val merchantAvatar: String,
    val merchantName: String,
    val updateTime: String,
    ): Serializable
