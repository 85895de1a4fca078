/*
 * Moshi-mapped model of a promotion goods group that renames three JSON keys and keeps the mutable
 * isSelected flag out of JSON.
 */
package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnionGoodsTypeBean(
    @Json(name = "promotionGoodsGroupId")
    val groupId: String = "",
    @Json(name = "promotionGoodsGroupName")
    val groupName: String = "",
    @Json(name = "promotionGoodsGroupType")
    val groupType: String = "",
    @Transient
    var isSelected: Boolean = false
)
