/*
 * Fetches the tags of one channel by appending channelId to the request path. The parsed list goes
 * to ChannelTypeListSink, and a final failure's message goes to channelTypeError.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.retry
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

internal suspend fun loadChannelType(
    model: CommonViewModel,
    channelId: String,
) {
    RxHttp.postJson("v1/channel/get/list/" + channelId)
        .toParser(ChannelTypeListParser())
        // retried up to twice, one second apart, only after a timeout
        .retry(2, 1000, ChannelTypeTimeoutCheck::invoke)
        .awaitResult(ChannelTypeListSink(model))
        .onFailure { error ->
            model.channelTypeError.value = error.errorMsg
        }
}
