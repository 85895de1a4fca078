/*
 * Posts paramsMap as JSON to the feature endpoint and parses the reply with HomeFeaturePageParser.
 * A timeout is retried up to twice, one second apart. Success goes to HomeFeaturePageHandler, and
 * the failure message goes to the model's postFeedError.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp

class HomeFeatureRequest(
    private val paramsMap: Map<String, String>,
    private val model: CommonViewModel
) {
    /**
     * Suspends until the request and any retries finish, then returns Unit, so callers see the
     * outcome only through the model.
     */
    suspend operator fun invoke() {
        // Only a TimeoutCancellationException or SocketTimeoutException is retried. Any other error goes straight to
        // onFailure.
        RxHttp.postJson("v1/feature/getFeatureById")
            .addAll(paramsMap)
            .toParser(HomeFeaturePageParser())
            .retry(2, 1000) { isTimeoutError(it) }
            .awaitResult(HomeFeaturePageHandler(model))
            .onFailure {
                model.postFeedError.value = it.errorMsg
            }
    }
}
