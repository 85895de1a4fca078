/*
 * Mutable holder pairing a left and a right product with their comment counts and comment lists,
 * plus a shared list of goods beans.
 */
package com.zalreren.common.entity

class CompareEntity {
    var unionGoodsSkuBean = mutableListOf<UnionGoodsSkuBean>()
    var leftUnionGoodsSkuBean = UnionGoodsSkuBean()
    var rightUnionGoodsSkuBean = UnionGoodsSkuBean()
    /**
     * Counts are kept as text, and both start as empty strings rather than zero.
     */
    var leftCommentCount = ""
    var rightCommentCount = ""
    var leftCommentBean = mutableListOf<GoodsCommentBean>()
    var rightCommentBean = mutableListOf<GoodsCommentBean>()
}
