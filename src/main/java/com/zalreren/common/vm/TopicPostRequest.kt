package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp

/**
 * 详情: 话题帖子列表请求
 */
class TopicPostRequest(
    private val paramsMap: Map<String, String>,
    private val model: CommonViewModel
) {
    /**
     * 调用`operator fun invoke()`时，可以像调用函数一样调用该类的对象
     */
    suspend operator fun invoke() {
        RxHttp.postJson("v2/post/page/list/topic")
            .addAll(paramsMap)
            .toParser(TopicPostPageParser())
            .retry(2, 1000) { isTimeoutError(it) }
            .awaitResult {
                // Group and video results also write postFeedPage, so the last response to
                // arrive replaces earlier lists.
                model.postFeedPage.value = it
            }
            .onFailure {
                // Errors go to postFeedError, the same field the feature and group requests
                // use.
                model.postFeedError.value = it.errorMsg
            }
    }
}
