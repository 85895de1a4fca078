/*
 * Extends CommonViewModel with a message-status update whose thrown errors are caught inside
 * runCatching, so they never reach the caller.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.ext.logi
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Posts to v1/message/update/<id>; success is only logged, failure text goes to
 * getMessageStatusError.
 */
suspend fun CommonViewModel.updateMessageStatus(messageId: String) {
    runCatching {
        // A fresh anonymous ResponseParser<Any> is made for each call, so the response is read
        // without a typed bean.
        RxHttp.postJson(
            "v1/message/update/" + messageId
        ).toAwait(object : ResponseParser<Any>() {}).await()
    }.onSuccess {
        logi("返回值为$it")
    }.onFailure {
        messageStatusError.value = it.errorMsg
    }
}
