package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

suspend fun CommonViewModel.updatePrizeAddress(paramsMap: Map<String, String>) {
    runCatching {
        RxHttp.postJson("v2/event_record/update").addAll(paramsMap)
            .toAwait(PrizeAddressParser())
            .retry(2, 1000) {
                it is TimeoutCancellationException || it is SocketTimeoutException
            }.await()
    }.onSuccess {
        prizeDetail.value = it
    }.onFailure {
        prizeDetailError.value = it.errorMsg
    }
}
