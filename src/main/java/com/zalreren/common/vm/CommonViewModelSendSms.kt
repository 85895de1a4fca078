/*
 * Asks the server to send an SMS code for a user and reports the outcome on CommonViewModel. On
 * success, SendSmsSuccessHandler sets sendSmsFlag to true; on any failure, the error text is put
 * in failMessage.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.SmsTypeOp
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun CommonViewModel.sendSms(username: String, type: SmsTypeOp, thirdType: String){
    RxHttp
        .postJson("v1/sms/code")
        .addAll(
            hashMapOf(
                "username" to username,
                "smsType" to type.type,
                "thirdType" to thirdType
            )
        )
        .toParser(SendSmsResponseParser())
        .awaitResult(SendSmsSuccessHandler(this))
        .onFailure {
            failMessage.value = it.errorMsg
        }
}
