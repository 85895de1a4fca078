/*
 * Posts a new comment as a JSON body, parses the reply as a String and hands a successful value to
 * AddCommentResultObserver, which writes it into sentCommentId. A failed request puts its error
 * message into commentSendError instead.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 添加用户评论
 */
suspend fun addCommentRequest(
    postId: String,
    postType: String,
    commentContent: String,
    viewModel: CommonViewModel
) {
    RxHttp.postJson("v1/comment/add")
        .addAll(
            hashMapOf(
                "commentPostId" to postId,
                "commentPostType" to postType,
                "commentContent" to commentContent
            )
        )
        .toParser(AddCommentResponseParser())
        .awaitResult(AddCommentResultObserver(viewModel))
        .getOrElse {
            // Failures go to commentSendError, kept apart from the success value.
            viewModel.commentSendError.value = it.errorMsg
        }
}
