/*
 * Holds an adoption order's fields for JSON, with Moshi generating its adapter. Every property has
 * a default of "" or 0, so any key missing from the JSON takes that value.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromiseAdoptEnterBean(
    val adoptOrderCancelReason: String="",
    val adoptOrderCertificate: String="",
    val adoptOrderFosterId: String="",
    val adoptOrderHousing: Int=0,
    val adoptOrderId: String="",
    val adoptOrderMarriageStatus: Int=0,
    val adoptOrderMonthlyIncome: Int=0,
    val adoptOrderNo: String="",
    val adoptOrderReason: String="",
    val adoptOrderSocialIdentity: Int=0,
    val adoptOrderStatus: Int=0,
    val adoptOrderUserId: String="",
    val createTime: String="",
    val updateTime: String=""
)
