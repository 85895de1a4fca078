package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.retry
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

/**
 * Fetches a page of a user's posts. Results go to userPostListCallback, and failures put the error
 * message into postFeedError.
 */
suspend fun CommonViewModel.getUserPostList(
    cacheMode: CacheMode,
    paramsMap: Map<String, String>
) {
    RxHttp.postJson("v1/post/page/list/user")
        .setCacheMode(cacheMode)
        .addAll(paramsMap)
        .toParser(UserPostListParser())
        .retry(2, 1000, UserPostTimeoutPredicate())
        .awaitResult { userPostListCallback(it) }
        .onFailure {
            postFeedError.value = it.errorMsg
        }
}
