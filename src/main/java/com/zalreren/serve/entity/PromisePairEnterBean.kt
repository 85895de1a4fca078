/*
 * Holds one pair order's nine fields; each defaults to an empty string or zero, so a partial JSON
 * object still yields a full instance.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromisePairEnterBean(
    val pairOrderCancelReason: String = "",
    val pairOrderId: String = "",
    val pairOrderNo: String = "",
    val pairOrderPetId: String = "",
    val pairOrderRemark: String = "",
    val pairOrderStatus: Int = 0,
    val pairOrderTableId: String = "",
    val pairOrderTime: String = "",
    val pairOrderUserId: String = ""
)
