/*
 * Sends the fields as a JSON update of an event record, then publishes either the parsed prize
 * detail or the error text.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

suspend fun CommonViewModel.updatePrizeAddress(paramsMap: Map<String, String>) {
    runCatching {
        RxHttp.postJson("v2/event_record/update").addAll(paramsMap)
            .toAwait(PrizeAddressParser())
            .retry(2, 1000) {
                isTimeoutError(it)
            }.await()
    }.onSuccess {
        prizeDetail.value = it
    }.onFailure {
        prizeDetailError.value = it.errorMsg
    }
}
