package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun CommonViewModel.loadHomeVideoPost(paramsMap: Map<String, String>) {
    RxHttp.postJson("v2/post/video/page/list/all")
        .addAll(paramsMap)
        .toParser(VideoPostPageParser())
        // 超时最多重试2次，每次间隔1秒
        .retry(2, 1000L) {
            // Only coroutine or socket timeouts are retried, giving at most three attempts one second apart;
            // other errors go straight to onFailure.
            if (isTimeoutError(it)) {
                return@retry true
            }
            return@retry false
        }
        .awaitResult {
            // Writes into postFeedPage, the same LiveData the wiki and hot loaders fill.
            postFeedPage.value = it
        }.onFailure {
            postFeedError.value = it.errorMsg
        }
}
