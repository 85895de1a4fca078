/*
 * Fetches a featured recommendation's detail page by posting paramsMap, retrying up to twice on
 * timeouts, and sets thematicDetails on success or tipsError on failure.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 获取特色推荐详情
 */
suspend fun CommonViewModel.getFeatureDetailList(paramsMap: Map<String, String>) {
    RxHttp.postJson("v1/feature/getFeatureById")
        .addAll(paramsMap)
        .toParser(FeatureDetailPageParser())
        .retry(2, 1000) { isTimeoutError(it) }
        .awaitResult {
            thematicDetails.value = it
        }.onFailure {
            tipsError.value = it.errorMsg
        }
}
