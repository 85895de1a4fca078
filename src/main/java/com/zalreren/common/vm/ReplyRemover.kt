/*
 * Posts the caller's map as is to the reply-removal endpoint; only a successful response sets
 * replyRemoved to true.
 */
package com.zalreren.common.vm

import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

internal suspend fun ArticleDetailModel.removeReply(paramsMap: Map<String, String>) {
    RxHttp.postJson("v1/reply/remove")
        .addAll(paramsMap)
        .toParser(RemoveReplyParser())
        .awaitResult {
            replyRemoved.value = true
        }
}
