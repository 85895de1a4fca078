/*
 * Moshi-mapped model of a promotion goods category group that holds its goods list; every property
 * has a default, so absent JSON keys become an empty list, an empty string or 0.
 */
package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zalreren.pethelper.entity.UnionGoodsBean

@JsonClass(generateAdapter = true)
data class UnionGroupBean(
    val goodsList: List<UnionGoodsBean> = emptyList(),
    @Json(name = "promotionGoodsCategoryGroupId")
    val groupId: String = "",
    @Json(name = "promotionGoodsCategoryGroupName")
    val groupName: String = "",
    @Json(name = "promotionGoodsCategoryId")
    val categoryId: String = "",
    @Json(name = "promotionGoodsCategoryImage")
    val categoryImage: String = "",
    @Json(name = "promotionGoodsCategoryName")
    val categoryName: String = "",
    @Json(name = "promotionGoodsCategoryRecommended")
    val categoryRecommended: Int = 0,
    @Json(name = "promotionGoodsCategorySelectionId")
    val categorySelectionId: String = "",
    @Json(name = "promotionGoodsCategoryTop")
    val categoryTop: Int = 0,
    @Transient
    var isMore : Boolean = false,
    @Transient
    var isSelected : Boolean = false
)
