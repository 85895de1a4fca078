package com.zalreren.common.vm

import com.zalreren.pethelper.net.getErrorMsg
import rxhttp.F
import rxhttp.k
import rxhttp.n
import rxhttp.wrapper.param.RxHttp

internal suspend fun loadChannelType(
    model: CommonViewModel,
    channelId: String,
) {
    // channelId is concatenated unencoded into the path, so it must be a single path segment.
    RxHttp.a0("v1/channel/get/list/" + channelId)
        .n(ChannelTypeListParser())
        // retried up to twice, one second apart, only after a timeout
        .F(2, 1000, ChannelTypeTimeoutCheck::invoke)
        .k(ChannelTypeListSink(model))
        .onFailure { error ->
            model.getChannelPostError().value = getErrorMsg(error)
        }
}
