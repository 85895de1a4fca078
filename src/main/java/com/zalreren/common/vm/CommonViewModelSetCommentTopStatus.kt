package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * If isTop is true, status "2" is sent; otherwise "1". A failure writes its error text to
 * commentTopError.
 */
suspend fun CommonViewModel.setCommentTopStatus(commentId: String, isTop: Boolean){
    RxHttp
        .postJson("v1/comment/top/status")
        .addAll(
            mapOf(
                "commentId" to commentId,
                "status" to if(isTop) "2" else  "1"
            )
        )
        .toParser(SetCommentTopStatusResponseParser())
        .awaitResult(SetCommentTopStatusSuccessHandler(this))
        .onFailure {
            commentTopError.value = it.errorMsg
        }
}
