package com.zalreren.information.mine.entity

/**
 * 开通会员后得到的订单信息
 */
data class MemberShipBean(
    /**
     * 订单ID
     */
    val orderId: String = "",

    /**
     * 唤起支付的信息
     */
    val awakenPay: String = ""
)
