/*
 * Posts paramsMap as JSON to the fans-page endpoint, retrying twice a second apart on timeouts,
 * then sets followPage on success or followMessage to the error message.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun CommonViewModel.getFans(paramsMap: Map<String, String>) {
    RxHttp.postJson("v1/follow/page/target/fans")
        .addAll(paramsMap)
        .toParser(FansPageParser())
        .retry(2, 1000) { isTimeoutError(it) }
        .awaitResult {
            followPage.value = it
        }.onFailure {
            followMessage.value = it.errorMsg
        }
}
