/*
 * Posts paramsMap as JSON to the channel page list endpoint under the given cache mode and parses
 * the reply with ChannelPostPageParser. A parsed page goes to ChannelPostPageSink, and a final
 * failure's message goes to postFeedError.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.retry
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

internal suspend fun loadChannelPost(
    model: CommonViewModel,
    cacheMode: CacheMode,
    paramsMap: Map<String, String>,
) {
    RxHttp.postJson("v1/channel/page/list")
        .setCacheMode(cacheMode)
        .addAll(paramsMap)
        .toParser(ChannelPostPageParser())
        // retried up to twice, one second apart, only after a timeout
        .retry(2L, 1000, ChannelPostTimeoutCheck::invoke)
        .awaitResult(ChannelPostPageSink(model))
        .onFailure { error ->
            model.postFeedError.value = error.errorMsg
        }
}
