/*
 * Holds one balance-detail record decoded from JSON, with @Json mapping the long wire keys to
 * shorter property names. Every property has a default, so a record that carries only the order
 * fields or only the withdrawal fields still decodes, and the rest stay as empty strings or 0.
 */
package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalanceDetailBean (
    @Json(name = "userBalanceDetailType")
    val detailType: String = "",                // 余额明细类型
    @Json(name = "promotionGoodsOrderRebates")
    val rebates:String = "",                    // 商品赚取
    @Json(name = "promotionGoodsOrderSource")
    val orderSource:String = "",                // 订单来源
    @Json(name = "promotionGoodsOrderNumber")
    val orderNumber:String = "",                // 订单编号
    @Json(name = "promotionGoodsOrderSettlingTime")
    val orderSettlingTime:String = "",          // 订单结算时间

    @Json(name = "promotionWithdrawalRecordMoney")
    val money: String = "",                     // 提现金额
    @Json(name = "promotionWithdrawalRecordReceiptsMoney")
    val receiptsMoney:String = "",              // 实得提现金额
    @Json(name = "promotionWithdrawalRecordFee")
    val recordFee:String = "",                  // 手续费
    @Json(name = "promotionWithdrawalRecordStatus")
    val recordStatus:Int = 0,                   // 提现申请状态
    @Json(name = "promotionWithdrawalRecordRefuseReason")
    val refuseReason:String = "",               // 拒绝理由
    val createTime:String = ""                  // 创建时间
)
