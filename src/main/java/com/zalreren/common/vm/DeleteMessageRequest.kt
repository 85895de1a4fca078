package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * The message id goes in the URL path, not the JSON body; errors go to deleteMessageError.
 */
suspend fun CommonViewModel.requestDeleteMessage(messageId: String) {
    RxHttp.postJson("v1/message/delete/$messageId")
        .toParser(DeleteMessageParser())
        // 成功
        .awaitResult(DeleteMessageSetter(this@requestDeleteMessage))
        .onFailure {
            // 失败
            deleteMessageError.value = it.errorMsg
        }

}
