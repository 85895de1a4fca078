/*
 * Posts paramsMap as JSON to the adoption list endpoint, then publishes the parsed page to
 * adoptPage or the final error message to adoptListError on CommonViewModel.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.AdoptBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp

suspend inline fun CommonViewModel.getUserAdoptListRequest(paramsMap: Map<String, String>) {
    val request = RxHttp.postJson("v1/foster/page/list/map")
        .addAll(paramsMap)

    // Failures that pass adoptTimeoutCheck get up to two retries, one second apart.
    request.toParser<PageBean<AdoptBean>>(AdoptPageParser())
        .retry(2, 1_000, adoptTimeoutCheck)
        .awaitResult(AdoptSuccessHandler(this))
        .onFailure {
            adoptListError.value = it.errorMsg
        }
}
