package com.zalreren.common.vm

import com.zalreren.pethelper.net.getErrorMsg
import com.zalreren.pethelper.util.getListMap
import rxhttp.F
import rxhttp.k
import rxhttp.n
import rxhttp.wrapper.param.RxHttp

/**
 * Loads one page of comments for one post; the page lands in getCommentPage() and a failure's
 * message in getBannerMessage().
 */
internal suspend fun loadCommentList(
    model: CommonViewModel,
    page: Int,
    limit: Int,
    postId: String,
    postType: String,
    isByHot: Boolean,
) {
    RxHttp.a0("v1/comment/page/list")
        .K0(
            getListMap(
                page, limit,
                "commentPostId" to postId,
                "commentPostType" to postType,
                "commentSort" to if (isByHot) "1" else "2"
            )
        )
        .n(CommentPageParser())
        // retried up to twice, one second apart, only after a timeout
        .F(2L, 1000, CommentTimeoutCheck::invoke)
        .k(CommentPageSink(model))
        .onFailure { error ->
            model.getBannerMessage().value = getErrorMsg(error)
        }
}
