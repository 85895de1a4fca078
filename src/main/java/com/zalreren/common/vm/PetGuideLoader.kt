/*
 * Fetches a guide page with the given params and hands either the parsed page or an error message
 * to the view model.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 加载图鉴分页数据：超时时重试，失败时发送错误信息。
 */
internal class PetGuideLoader(
    private val paramsMap: Map<String, String>,
    private val model: CultivateViewModel
) {
    suspend fun load() {
        // Retries at most twice, one second apart, and only when PetGuideTimeoutPredicate accepts
        // the error.
        RxHttp.postJson("v2/knowledge/page/list")
            .addAll(paramsMap)
            .toAwait(PetGuidePageParser())
            .retry(2, 1_000L, PetGuideTimeoutPredicate())
            .awaitResult(PetGuideSuccessHandler(model))
            .onFailure { model.messageLiveData.value = it.errorMsg }
    }
}
