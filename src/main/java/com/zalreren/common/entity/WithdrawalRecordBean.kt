package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * 提现记录
 */
@JsonClass(generateAdapter = true)
data class WithdrawalRecordBean(
    val createTime: String = "",
    val promotionWithdrawalRecordMoney: String = "",// 提现
    val promotionWithdrawalRecordFee: String = "",// 手续费
    val promotionWithdrawalRecordPayType: String = "",//支付类型
    val promotionWithdrawalRecordReceiptsMoney: String = "",//实收金额
    val promotionWithdrawalRecordStatus: Int = 0,//状态
    val promotionWithdrawalRecordId: String = "",// 提现id
    val promotionWithdrawalRecordUserId: String = "",// 用户id
    val updateTime: String = "",
    val userNickname: String = "",// 昵称
)
