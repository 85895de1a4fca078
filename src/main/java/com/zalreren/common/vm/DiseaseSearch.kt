package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/** 发起百科搜索请求（超时时重试），结果或错误写入 [model]。 */
internal suspend fun searchDiseases(paramsMap: Map<String, String>, model: DiseaseViewModel) {
  // Retries at most twice, 1000 ms apart, and only on timeout; other errors go to entrySearchError.
  RxHttp.postJson("v2/entry/page/list").addAll(paramsMap).toAwait(DiseaseEntryPageParser())
    .retry(2, 1000, searchTimeoutPredicate)
    .awaitResult { model.entryPage.value = it }
    .onFailure { model.entrySearchError.value = it.errorMsg }
}
