package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Queries order status with caller-supplied params; success flags paySuccess, failure text goes to
 * wikiError.
 */
internal suspend fun CommonViewModel.loadPayStatus(paramsMap: Map<String, String>) {
    RxHttp
        .postJson("v1/pay/query/order")
        .addAll(paramsMap)
        .toAwait(PayStatusResponseParser())
        .awaitResult(PayStatusCallback(this))
        .onFailure {
            wikiError.value =
                it.errorMsg
        }
}
