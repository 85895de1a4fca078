/*
 * Fetches a post's editable detail and publishes either the parsed post or an error message into
 * the shared ArticleDetailModel.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.retry
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class EditDetailLoader(
    private val postId: String,
    private val postType: String,
    private val model: ArticleDetailModel
) {
    suspend fun run() {
        RxHttp.postJson("v1/post/edit/detail")
            .addAll(hashMapOf("postId" to postId, "postType" to postType))
            .toParser(EditDetailParser())
            // up to 2 retries, 1000 ms apart, only on timeout
            .retry(2, 1000, EditDetailTimeout())
            .awaitResult(EditDetailSetter(model))
            .onFailure {
                // Runs only once retries are used up or a non-timeout error occurs, so each run
                // sets at most one error.
                model.editPostDetailError.value = it.errorMsg
            }
    }
}
