/*
 * Carries a single order string as the payment info type.
 */
package com.zalreren.pethelper.pay.alipay

import com.zalreren.pethelper.pay.IPayInfo

data class AliPayInfo(
    val orderInfo: String
) : IPayInfo
