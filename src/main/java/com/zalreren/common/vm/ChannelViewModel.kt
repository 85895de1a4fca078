/*
 * Loads a channel's detail and tag list over HTTP and posts them together as one ChannelEntity
 * through LiveData. Each request helper retries on timeouts and falls back to an empty value, so a
 * failed call leaves an empty part instead of throwing.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.ChannelBean
import com.zalreren.common.entity.ChannelEntity
import com.zalreren.common.entity.ChannelTagBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.async
import rxhttp.onErrorReturn
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class ChannelViewModel : CommonViewModel() {

    /**
     * Gets one ChannelEntity per requestChannel call, holding both results.
     */
    val channelLiveData = MutableLiveData<ChannelEntity>()

    private suspend fun getChannelDetailAsync(
        scope: CoroutineScope,
        channelId: String = ""
    ): Deferred<ChannelBean> {
        return RxHttp.postJson("v1/channel/get/" + channelId)
            .toAwait(ChannelDetailParser())
            .retry(2, 1000) {
                isTimeoutError(it)
            }
            .onErrorReturn { ChannelBean() }
            .async(scope)
    }

    private suspend fun getChannelTagsAsync(
        scope: CoroutineScope,
        channelId: String = ""
    ): Deferred<List<ChannelTagBean>> {
        return RxHttp.postJson("v1/channel/get/list/" + channelId)
            .toAwait(ChannelTagsParser())
            .retry(2, 1000) {
                isTimeoutError(it)
            }
            .onErrorReturn { listOf() }
            .async(scope)
    }

    fun requestChannel(channelId: String = "") {
        launch {
            val channelEntity = ChannelEntity()
            // The tags request is created only after this await returns, so the two calls run one
            // after another.
            channelEntity.channelDetailBean = getChannelDetailAsync(this, channelId).await()
            channelEntity.channelTagList = getChannelTagsAsync(this, channelId).await()
            channelLiveData.value = channelEntity
        }
    }

}
