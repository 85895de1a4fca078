package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import kotlinx.coroutines.CoroutineScope
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

internal class TagSecondPostLoader(
    private val cacheMode: CacheMode,
    private val paramsMap: Map<String, String>,
    private val model: CommonViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only timeouts are retried, twice and one second apart, for at most three attempts.
        // Success goes to postFeedPage, and the message of any final error goes to
        // postFeedError.
        RxHttp.postJson("v1/tag_group/page/tag_id/post/list")
            .setCacheMode(cacheMode)
            .addAll(paramsMap)
            .toAwait(PostDetailPageParser())
            .retry(2, 1000) { isTimeoutError(it) }
            .awaitResult { model.postFeedPage.value = it }
            .onFailure { model.postFeedError.value = it.errorMsg }
    }
}
