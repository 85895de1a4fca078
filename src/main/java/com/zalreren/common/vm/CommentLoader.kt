package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap
import rxhttp.retry
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Loads one page of comments for one post; the page lands in getCommentPage() and a failure's
 * message in getCommentLoadError().
 */
internal suspend fun loadCommentList(
    model: CommonViewModel,
    page: Int,
    limit: Int,
    postId: String,
    postType: String,
    isByHot: Boolean,
) {
    RxHttp.postJson("v1/comment/page/list")
        .addAll(
            getListMap(
                page, limit,
                "commentPostId" to postId,
                "commentPostType" to postType,
                "commentSort" to if (isByHot) "1" else "2"
            )
        )
        .toParser(CommentPageParser())
        // retried up to twice, one second apart, only after a timeout
        .retry(2L, 1000, CommentTimeoutCheck::invoke)
        .awaitResult(CommentPageSink(model))
        .onFailure { error ->
            model.commentLoadError.value = error.errorMsg
        }
}
