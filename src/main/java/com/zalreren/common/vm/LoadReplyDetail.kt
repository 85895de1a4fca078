/*
 * Fetches one page of replies to one comment for the model: the page goes to replyPage, and a
 * failure's message goes to replyPageError.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

internal suspend fun loadReplyDetail(model: ArticleDetailModel, page: Int, replyCommentId: String) {
    // Retried up to twice, one second apart, only when isTimeoutError accepts the error.
    val call = RxHttp.postJson("v1/reply/page/list")
        .addAll(getListMap(page, pairs = *arrayOf("replyCommentId" to replyCommentId)))
        .toAwait(ReplyDetailPageParser())
        .retry(2, 1000) { throwable -> isTimeoutError(throwable) }
    val result = call.awaitResult { pageData ->
        model.replyPage.value = pageData
    }
    result.onFailure {
        model.replyPageError.value = it.errorMsg
    }
}
