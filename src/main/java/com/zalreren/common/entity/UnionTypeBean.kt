package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * Function: 联合购买商品分类
 */
@JsonClass(generateAdapter = true)
data class UnionTypeBean(
    // 联合购买分组id
    val promotionGoodsGroupId:String = "",
    // 联合购买分组名
    val promotionGoodsGroupName:String = "",
    // 联合购买分组类型
    val promotionGoodsGroupType:Int = 0,
)
