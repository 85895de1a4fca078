/*
 * Holds one goods group's id, name, sort value and type; Moshi generates its JSON adapter.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnionCategoryBean(
    val promotionGoodsGroupId: String = "",
    val promotionGoodsGroupName: String = "",
    val promotionGoodsGroupSort: Int = 0,
    val promotionGoodsGroupType: Int = 0
)
