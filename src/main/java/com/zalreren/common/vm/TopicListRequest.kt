/*
 * Posts a paged topic-list request with the caller's parameters and cache mode. TopicListSetter
 * receives a parsed page, and topicListError receives the message of a final failure.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.TopicBean
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

/**
 * @Description 拉取话题列表
 */
suspend fun topicListRequest(cacheMode: CacheMode, paramsMap: Map<String, String>, model: CommonViewModel) {
    // Timeouts are retried up to twice, one second apart; other errors fail at once.
    RxHttp.postJson("v1/topic/page/list")
        .setCacheMode(cacheMode)
        .addAll(paramsMap)
        .toAwait(TopicListParser())
        .retry(2, 1000, TopicListTimeoutCheck())
        .awaitResult(TopicListSetter(model))
        .onFailure {
            model.topicListError.value = it.errorMsg
        }
}
