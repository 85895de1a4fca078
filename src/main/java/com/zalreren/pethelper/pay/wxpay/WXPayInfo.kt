/*
 * Payment request fields parsed by a generated Moshi adapter; any key missing from the JSON takes
 * its default, and the JSON key package maps to packageValue, since package is a Kotlin keyword.
 */
package com.zalreren.pethelper.pay.wxpay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zalreren.pethelper.op.ChannelOp
import com.zalreren.pethelper.pay.IPayInfo

@JsonClass(generateAdapter = true)
data class WXPayInfo(
    @Json(name = "package") val packageValue: String = "Sign=WXPay",
    val appid: String = ChannelOp.typeOf(3).weixinKey,
    val sign: String = "",
    val partnerid: String = "",
    val prepayid: String = "",
    val noncestr: String = "",
    val timestamp: String = ""
) : IPayInfo
