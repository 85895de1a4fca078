/*
 * Holds a SKU's compare, same-item and user-comment lists, each empty by default.
 */
package com.zalreren.common.entity

import com.zalreren.pethelper.entity.UnionGoodsBean

/**
 * The lists are vars, so they can be replaced after construction.
 */
data class SkuDetailSecondaryEntity(
    // 比较榜  转化 UnionGoodsBean
    var compareList: List<UnionGoodsBean> = emptyList(),
    // 同款
    var sameList: List<UnionGoodsSkuBean> = emptyList(),
    // 其他内容 用户评价
    var commentList: List<GoodsCommentBean> = emptyList(),
)
