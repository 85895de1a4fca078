package com.zalreren.common.vm

import com.zalreren.pethelper.net.getErrorMsg
import kotlinx.coroutines.TimeoutCancellationException
import rxhttp.k
import rxhttp.n
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp

class HomeFeatureRequest(
    private val paramsMap: Map<String, String>,
    private val model: CommonViewModel
) {
    suspend operator fun invoke() {
        // Only a TimeoutCancellationException is retried. Any other error goes straight to
        // onFailure.
        RxHttp.postJson("v1/feature/getFeatureById")
            .addAll(paramsMap)
            .n(HomeFeaturePageParser())
            .retry(2, 1000) { it is TimeoutCancellationException }
            .k(HomeFeatureResultHandler(model))
            .onFailure {
                // This error sink is shared with the post list requests, so the message does not
                // say which request failed.
                model.channelTypeResult.value = it.getErrorMsg()
            }
    }
}
