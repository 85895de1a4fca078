package com.zalreren.common.vm

import com.zalreren.pethelper.net.getErrorMsg
import rxhttp.F
import rxhttp.k
import rxhttp.n
import rxhttp.wrapper.param.RxHttp

class ReplyDetailLoader(
    private val replyId: String,
    private val model: ArticleDetailModel
) {
    suspend fun run() {
        // replyId is part of the URL path here, not a body field.
        RxHttp.postJson("v1/reply/get/$replyId")
            .n(ReplyDetailParser())
            // up to 2 retries, 1000 ms apart, only on timeout
            .F(2, 1000, ReplyDetailTimeout())
            .k(ReplyDetailSetter(model))
            .onFailure {
                // Errors go to replyCommentDetailError, the pair of replyCommentDetailData.
                model.replyCommentDetailError.value = it.getErrorMsg()
            }
    }
}
