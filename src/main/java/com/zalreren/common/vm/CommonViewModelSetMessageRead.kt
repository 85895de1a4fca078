/*
 * Posts a mark-as-read request for one message type and throws the parsed reply away.
 * SetMessageReadSuccessHandler only flips messagesRead to true, so callers watch that flag; the
 * function itself returns nothing.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.MessageTypeOp
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Sends messageType.typeId as message_type. A failure writes its error text into setMessageReadError.
 */
suspend fun CommonViewModel.setMessageRead(messageType: MessageTypeOp){
    RxHttp
        .postJson("v1/message/update/readed/type")
        .add("message_type", messageType.typeId)
        .toParser(SetMessageReadResponseParser())
        .awaitResult(SetMessageReadSuccessHandler(this))
        .onFailure {
            setMessageReadError.value = it.errorMsg
        }
}
