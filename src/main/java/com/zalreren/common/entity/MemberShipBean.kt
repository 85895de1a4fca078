/*
 * Holds an orderId and awakenPay, both defaulting to empty strings.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberShipBean(
    val orderId: String = "",
    val awakenPay: String = ""
)
