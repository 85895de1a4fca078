/*
 * Posts the top-topic list request with the given cache mode. On success, TopTopicListSetter
 * stores the parsed list.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.TopicBean
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

/**
 * @Description 置顶话题列表请求
 */
suspend fun topTopicListRequest(cacheMode: CacheMode, model: CommonViewModel) {
    // Timeouts are retried up to twice, one second apart; other errors fail at once and reach
    // onFailure.
    RxHttp.postJson("v1/topic/top/list")
        .setCacheMode(cacheMode)
        .toAwait(TopTopicListParser())
        .retry(2, 1000, TopTopicListTimeoutCheck())
        .awaitResult(TopTopicListSetter(model))
        .onFailure {
            model.topTopicError.value = it.errorMsg
        }
}
