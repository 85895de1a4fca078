/*
 * Loads a post's display detail, writing the parsed post to postDetailResult or an error message
 * to postDetailError on the model.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.retry
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class PostDetailLoader(
    private val postId: String,
    private val postType: String,
    private val model: ArticleDetailModel
) {
    suspend fun run() {
        // With two retries, one run call sends at most three requests.
        RxHttp.postJson("v1/post/get")
            .addAll(hashMapOf("postId" to postId, "postType" to postType))
            .toParser(PostDetailParser())
            // up to 2 retries, 1000 ms apart, only on timeout
            .retry(2, 1000, PostDetailTimeout())
            .awaitResult(PostDetailSetter(model))
            .onFailure {
                model.postDetailError.value = it.errorMsg
            }
    }
}
