/*
 * Holds a payment option whose payId and isAuth go through JSON; payOp and isSelected are
 * transient.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zalreren.pethelper.op.PayOp

@JsonClass(generateAdapter = true)
data class PayTypeBean(
    @Json(name = "payId")
    var payType: Int = 0,

    var isAuth: Int = 0,

    @Transient var payOp: PayOp = PayOp.PAY_NONE,
    @Transient var isSelected: Boolean = false
)
