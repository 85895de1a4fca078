/*
 * Loads hot-ranked posts using the caller's cache mode, retrying on timeouts, and publishes the
 * page or the error text into the view model's shared feed fields.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

suspend fun CommonViewModel.loadHotPostList(cacheMode: CacheMode,paramsMap: Map<String, String>) {
    RxHttp.postJson("v1/post/get_post_by_hot")
        .setCacheMode(cacheMode)
        .addAll(paramsMap)
        .toParser(HotPostPageParser())
        // 超时最多重试2次，每次间隔1秒
        .retry(2, 1000L) {
            if (isTimeoutError(it)) {
                return@retry true
            }
            return@retry false
        }
        .awaitResult {
            // Overwrites whatever page the video or wiki loader last stored.
            postFeedPage.value = it
        }.onFailure {
            postFeedError.value = it.errorMsg
        }
}
