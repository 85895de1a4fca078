/*
 * Posts the params as JSON to the wiki list endpoint, parses the reply as a post page, and puts it
 * in postFeedPage or the error text in postFeedError.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun CommonViewModel.loadHomeWikiPost(paramsMap: Map<String, String>) {
    RxHttp.postJson("v2/post/page/list/wiki")
        .addAll(paramsMap)
        .toParser(WikiPostPageParser())
        // 超时最多重试2次，每次间隔1秒
        .retry(2, 1000L) {
            // Only timeouts are retried, so there are at most three attempts; any other error
            // fails at once.
            if (isTimeoutError(it)) {
                return@retry true
            }
            return@retry false
        }
        .awaitResult {
            // Shares postFeedPage with the video and hot-post loaders.
            postFeedPage.value = it
        }.onFailure {
            postFeedError.value = it.errorMsg
        }
}
