package com.zalreren.common.vm

import com.zalreren.common.entity.ArticleUpvoteBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap
import kotlinx.coroutines.CoroutineScope
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * One page of ten upvotes of a post, for ArticleDetailModel.launch: the page goes to upvotePage, a
 * failure's message to upvoteListError.
 */
internal fun loadUpvoteList(
    page: Int,
    postId: String,
    postType: String,
    upvoteAttitude: String,
    model: ArticleDetailModel
): suspend CoroutineScope.() -> Unit = {
    RxHttp.postJson("v1/upvote/list")
        .addAll(
            getListMap(
                page,
                10,
                "upvoteTargetId" to postId,
                "upvoteTargetType" to postType,
                "upvoteAttitude" to upvoteAttitude
            )
        )
        .toParser(object : ResponseParser<PageBean<ArticleUpvoteBean>>() {})
        .retry(2, 1000) { isTimeoutError(it) }
        .awaitResult { model.upvotePage.value = it }
        .onFailure { model.upvoteListError.value = it.errorMsg }
}
