package com.zalreren.common.vm

import com.zalreren.pethelper.net.getErrorMsg
import rxhttp.F
import rxhttp.k
import rxhttp.n
import rxhttp.wrapper.param.RxHttp

/**
 * Loads one post, identified by both postId and postType, into the model.
 */
class PostDetailLoader(
    private val postId: String,
    private val postType: String,
    private val model: ArticleDetailModel
) {
    suspend fun run() {
        RxHttp.postJson("v1/post/get")
            .K0(hashMapOf("postId" to postId, "postType" to postType))
            .n(PostDetailParser())
            // up to 2 retries, 1000 ms apart, only on timeout
            .F(2, 1000, PostDetailTimeout())
            .k(PostDetailSetter(model))
            .onFailure {
                // Failures are reported only through postDetailError, using the message from
                // getErrorMsg.
                model.postDetailError.value = it.getErrorMsg()
            }
    }
}
