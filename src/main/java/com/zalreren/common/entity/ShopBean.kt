/*
 * Models a merchant's shop and its goods categories, decoded from JSON through Moshi-generated
 * adapters, with every field defaulted so an absent key yields an empty string, empty list or
 * zero.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * Generated adapters use these defaults only for missing keys; an explicit JSON null for these
 * non-null fields fails decoding.
 */
@JsonClass(generateAdapter = true)
data class ShopBean(
    val createTime: String = "",
    val goodsCategoryList: List<GoodsCategory> = listOf(),
    val merchantAvatar: String = "",
    val merchantDescription: String = "",
    val merchantId: String = "",
    val merchantImage: String = "",
    val merchantLocation: String = "",
    val merchantName: String = "",
    val merchantUserId: String = "",
    val updateTime: String = "",
    val userNickname: String = "",
) {
    /**
     * The category needs its own generated adapter so that goodsCategoryList can be decoded.
     */
    @JsonClass(generateAdapter = true)
    data class GoodsCategory(
        val goodsCategoryAvatar: String = "",
        val goodsCategoryDescription: String = "",
        val goodsCategoryId: String = "",
        val goodsCategoryName: String = "",
        val goodsCategoryShow: Int = 0
    )
}
