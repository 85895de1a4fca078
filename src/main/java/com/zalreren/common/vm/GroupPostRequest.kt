package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp

/**
 * 详情: 圈子帖子列表请求
 */
class GroupPostRequest(
    private val paramsMap: Map<String, String>,
    private val model: CommonViewModel
) {
    /**
     * 调用`operator fun invoke()`时，可以像调用函数一样调用该类的对象
     */
    suspend operator fun invoke() {
        RxHttp.postJson("v2/post/page/list/group")
            .addAll(paramsMap)
            .toParser(GroupPostPageParser())
            .retry(2, 1000) { isTimeoutError(it) }
            .awaitResult {
                // Topic and video results also write postFeedPage, so observers see whichever
                // response lands last.
                model.postFeedPage.value = it
            }
            .onFailure {
                // Failures share postFeedError with the other requests instead of having their
                // own field.
                model.postFeedError.value = it.errorMsg
            }
    }
}
