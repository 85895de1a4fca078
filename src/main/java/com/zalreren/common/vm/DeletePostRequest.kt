package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Success goes to DeletePostHandler, and any failure's message is posted to deletePostError.
 */
suspend fun CommonViewModel.deletePostRequest(postId: String, postType: String) {
    RxHttp.postJson("v1/post/remove")
        .addAll(hashMapOf("postId" to postId, "postType" to postType))
        .toParser(DeletePostParser())
        .awaitResult(DeletePostSetter(this))
        .onFailure { deletePostError.value = it.errorMsg }
}
