package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import kotlinx.coroutines.CoroutineScope
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * The upvote counts of one post, for ArticleDetailModel.launch: the list goes to praiseList, a
 * failure's message to upvoteError.
 */
internal fun loadUpvoteCount(
    postId: String,
    postType: String,
    model: ArticleDetailModel
): suspend CoroutineScope.() -> Unit = {
    RxHttp.postJson("v1/upvote/get/count")
        .addAll(hashMapOf("upvoteTargetId" to postId, "upvoteTargetType" to postType))
        .toParser(UpvotePraiseListParser())
        .retry(2, 1000, UpvoteTimeoutCheck())
        .awaitResult(UpvotePraiseListSetter(model))
        .onFailure { model.upvoteError.value = it.errorMsg }
}
