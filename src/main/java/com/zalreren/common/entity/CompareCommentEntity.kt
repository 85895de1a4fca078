package com.zalreren.common.entity

/**
 * 描述　: 对比评论实体类
 */
data class CompareCommentEntity(
    var lScore: String = "",// 左综合评分
    var lCommentCount: Long = 0,// 左评论数量
    var lCommentList: MutableList<GoodsCommentBean> = mutableListOf(),//左评论集合（所有左商品的评论）
    var lUnionGoodsSkuBean: UnionGoodsSkuBean = UnionGoodsSkuBean(),// 左联合商品实体类

    var rScore: String = "",
    var rCommentCount: Long = 0,
    var rCommentList: MutableList<GoodsCommentBean> = mutableListOf(),
    var rUnionGoodsSkuBean: UnionGoodsSkuBean = UnionGoodsSkuBean()
)
