/*
 * Posts the given map as a JSON body to the keyword knowledge-list endpoint, parses the reply as a
 * page of CluGuideBean, and publishes that page to cluGuideLiveData.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.CluGuideBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp

suspend fun CultivateViewModel.searchScienceRequest(paramsMap : Map<String, String>) {
    RxHttp.postJson("v2/knowledge/page/list/keyword")
        .addAll(paramsMap)
        .toParser(CluGuidePageParser())
        // retry twice, one second apart, but only when the request timed out
        .retry(2, 1000) { e -> isTimeoutError(e) }
        .awaitResult { list: PageBean<CluGuideBean> ->
            cluGuideLiveData.value = list
        }.onFailure {
            // Any failure, including a timeout still failing after the retries, is reported
            // through messageLiveData, and cluGuideLiveData is left unchanged.
            messageLiveData.value = it.errorMsg
        }
}
