/*
 * Loads one reply by id and publishes the parsed reply to replyCommentDetailData or an error
 * message to replyCommentDetailError.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.retry
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ReplyDetailLoader(
    private val replyId: String,
    private val model: ArticleDetailModel
) {
    suspend fun run() {
        // The id travels in the path, not the body, so an empty replyId requests v1/reply/get/.
        RxHttp.postJson("v1/reply/get/$replyId")
            .toParser(ReplyDetailParser())
            // up to 2 retries, 1000 ms apart, only on timeout
            .retry(2, 1000, ReplyDetailTimeout())
            .awaitResult(ReplyDetailSetter(model))
            .onFailure {
                model.replyCommentDetailError.value = it.errorMsg
            }
    }
}
