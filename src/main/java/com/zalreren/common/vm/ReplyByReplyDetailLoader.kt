/*
 * Requests one reply by its id with a POST to v1/reply/get/ and passes the parsed result to a
 * ReplyByReplyDetailSetter built on the model.
 */
package com.zalreren.common.vm

import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

internal suspend fun loadReplyByReplyDetail(model: ArticleDetailModel, replyId: String) {
    // Timeouts are retried up to two more times, one second apart, before the result is handed
    // over.
    val call = RxHttp.postJson("v1/reply/get/" + replyId)
        .toAwait(ReplyByReplyDetailParser())
        .retry(2, 1000) { throwable -> isTimeoutError(throwable) }
    call.awaitResult(ReplyByReplyDetailSetter(model))
}
