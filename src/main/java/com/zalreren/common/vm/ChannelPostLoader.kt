package com.zalreren.common.vm

import com.zalreren.pethelper.net.getErrorMsg
import rxhttp.F
import rxhttp.k
import rxhttp.n
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

/**
 * Results go into model state, never returned; cacheMode and paramsMap are passed through
 * unchanged, so callers choose paging and caching.
 */
internal suspend fun loadChannelPost(
    model: CommonViewModel,
    cacheMode: CacheMode,
    paramsMap: Map<String, String>,
) {
    RxHttp.a0("v1/channel/page/list")
        .l0(cacheMode)
        .K0(paramsMap)
        .n(ChannelPostPageParser())
        // retried up to twice, one second apart, only after a timeout
        .F(2L, 1000, ChannelPostTimeoutCheck::invoke)
        .k(ChannelPostPageSink(model))
        .onFailure { error ->
            model.channelTypeResult.value = getErrorMsg(error)
        }
}
