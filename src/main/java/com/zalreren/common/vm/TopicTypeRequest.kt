/*
 * Posts paramsMap as JSON to the topic type list endpoint under the caller's cache mode, then
 * publishes the parsed page to topicTypePage or the final error message to topicTypeError.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.TopicTypeBean
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.retry
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

suspend inline fun CommonViewModel.getTopicTypeRequest(
    cacheMode: CacheMode,
    paramsMap: Map<String, String>
) {

    // The caller picks the CacheMode, so it sets how RxHttp uses its cache for this request.
    val request = RxHttp.postJson("v1/topic_type/page/list")
        .setCacheMode(cacheMode)
        .addAll(paramsMap)

    // Failures that pass topicTypeTimeoutCheck get up to two retries, one second apart.
    request.toParser<PageBean<TopicTypeBean>>(TopicTypePageParser())
        .retry(2, 1_000, topicTypeTimeoutCheck)
        .awaitResult(TopicTypeSuccessHandler(this))
        .onFailure {
            topicTypeError.value = it.errorMsg
        }
}
