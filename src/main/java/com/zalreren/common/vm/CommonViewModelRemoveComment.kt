package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Removes the comment named by paramsMap; success sets commentRemoved, and a failure's message
 * goes to removeCommentError.
 */
suspend fun CommonViewModel.removeComment(paramsMap: MutableMap<String, String>) {
    RxHttp.postJson("v1/comment/remove")
        .addAll(paramsMap)
        .toParser(RemoveCommentResponseParser())
        .awaitResult { commentRemoved.value = true }
        .exceptionOrNull()?.let {
            removeCommentError.value = it.errorMsg
        }
}
