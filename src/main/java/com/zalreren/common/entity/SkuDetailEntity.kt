package com.zalreren.common.entity

import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.op.SkuDetailOp

/**
 * 商品Sku 详情页面 Entity 一级布局  可能会有 Banner 之类的
 */
data class SkuDetailEntity(
    // 布局类型
    val layoutType: Int = SkuDetailOp.BANNER.layoutType,
    // 布局标题
    val layoutTitle: String = SkuDetailOp.BANNER.layoutTitle,
    val skuId: String = "",
    val skuName: String = "",
    val skuImg: String = "",
    val skuCouponPrice: String = "",

    val componentList: List<GoodsScoreBean> = emptyList(),

    // 商品品牌
    val brandId: String = "",
    val brandName: String = "",
    // 品牌制造商
    val manufacturer: String = "",
    val editorEvaluate: String = "",
    // 原料主成分
    val rawMaterials: String = "",
    // 添加剂简要说明
    val additive: String = "",
    // 推荐关键字
    val recommendedKeywords: String = "",
    // 评分
    val goodsCommentScore: String = "",
    // 简评
    val review: String = "",
    // 计算得分
    val score: String = "",

    // 当前用户是否点赞
    var isUpvoted: Int = 0,
    // 商品点赞数
    var upvoteCount: Long = 0L,

    // 评分榜
    val scoreList: List<GoodsScoreBean> = emptyList(),
    // 比较榜  转化 UnionGoodsBean
    val compareList: List<UnionGoodsBean> = emptyList(),
    // 同款
    val sameList: List<UnionGoodsSkuBean> = emptyList(),
    // 其他内容 用户评价
    val commentList: List<GoodsCommentBean> = emptyList(),
)
