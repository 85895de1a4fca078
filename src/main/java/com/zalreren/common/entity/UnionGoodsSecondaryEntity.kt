package com.zalreren.common.entity

/**
 * 商品二级聚合类
 */
data class UnionGoodsSecondaryEntity (
    /**
     * 商品聚合实体类
     */
    var unionSkuBean: UnionGoodsSkuBean = UnionGoodsSkuBean(),
    /**
     * 商品评论列表
     */
    var unionGoodsCommentList: List<GoodsCommentBean> = listOf()
)
