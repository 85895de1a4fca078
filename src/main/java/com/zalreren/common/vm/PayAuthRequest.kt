/*
 * Adds a withdrawal pay configuration for real-name verification, sending the pay type and
 * certificate. Success sets payAuthSuccess through PayAuthObserver, and failure writes its message
 * to settingsMessage.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.PayOp
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 实名认证
 * 用户提现配置添加
 */
suspend fun payAuthRequest(
    payOp: PayOp,
    certificate: String,
    viewModel: CommonViewModel
) {
    RxHttp.postJson("v1/pay_configuration/add")
        .addAll(
            mapOf(
                "userWithdrawalsConfigurationPayType" to payOp.payType,
                "payConfigurationWithdrawalsUserCertificate" to certificate,
            )
        )
        .toParser(PayAuthResponseParser())
        .awaitResult(PayAuthObserver(viewModel))
        .getOrElse {
            // The error goes to settingsMessage, a field not named for this request.
            viewModel.settingsMessage.value = it.errorMsg
        }
}
