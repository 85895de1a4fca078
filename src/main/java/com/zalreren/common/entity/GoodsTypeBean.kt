/*
 * Product category decoded by Moshi; every field has a default, so keys missing from the JSON
 * still yield a value.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoodsTypeBean(
    val goodsCategoryAvatar: String = "",
    val goodsCategoryDescription: String = "",
    val goodsCategoryId: String = "",
    val goodsCategoryName: String = "",
    val goodsCategoryShow: Int = 1,
)
