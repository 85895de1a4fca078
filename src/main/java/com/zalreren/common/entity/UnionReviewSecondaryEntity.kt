package com.zalreren.common.entity

import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.entity.UnionGoodsBean

/**
 * Function: 联合购买全部详情页，即二级详情页 数据集
 */
data class UnionReviewSecondaryEntity(
    var unionGoodsCompareList:List<UnionGoodsBean> = emptyList(),   // 评测
    var unionGoodsPostList:List<PostDetailBean> = emptyList()       // 测评重点
)
