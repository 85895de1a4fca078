/*
 * Holds one rebate record for a promoted-goods order, read from JSON through Moshi, with every
 * field defaulting to an empty string or zero.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter at build time, so a JSON key that is absent takes its
 * default value. A key sent as null fails, since no field is nullable. Prices, rebates and ratios
 * stay strings, so callers must parse them before doing arithmetic.
 */
@JsonClass(generateAdapter = true)
data class RebaseRecordBean(
    val promotionGoodsOrderId: String = "", // 推广商品订单表id/订单id
    val promotionGoodsOrderImages: String = "", // 原始图片
    val promotionGoodsOrderNumber: String  = "",// 订单编号
    val promotionGoodsOrderPrice: String = "", // 购买价格
    val promotionGoodsOrderRebates: String = "", // 可获得返利
    val promotionGoodsOrderRemark: String = "", // 备注
    val promotionGoodsOrderSettlingStatus: Int = 0, // 结算状态
    val promotionGoodsOrderSettlingTime: String = "", // 结算时间
    val promotionGoodsOrderSource: String = "", // 订单来源
    val promotionGoodsOrderStatus: Int = 0, // 订单状态
    val promotionGoodsOrderSweetpetsRatio: String = "", // 甜宠定比例
    val promotionGoodsOrderTime: String = "", // 下单时间
    val promotionGoodsOrderTitle: String = "", // 订单标题
    val promotionGoodsOrderUrl: String = "", // 商品原始链接
    val promotionGoodsOrderUserId: String = "", // 用户id
    val promotionGoodsOrderEstimatedRebates: String = "", //预估返利
    val userNickname: String = "" // 用户昵称
)
