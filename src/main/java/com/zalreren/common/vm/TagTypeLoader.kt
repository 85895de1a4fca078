/*
 * Loads tag groups for one tag type and writes the result into the shared CommonViewModel. The
 * parsed page goes to tagTypes, and the message of a final failure goes to tagMessage. Failures
 * that isTimeoutError accepts are retried up to twice, one second apart.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap
import kotlinx.coroutines.CoroutineScope
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

internal class TagTypeLoader(
    private val cacheMode: CacheMode,
    private val tagTypeId: String,
    private val model: CommonViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.postJson("v1/tag/get/group/list")
            .setCacheMode(cacheMode)
            .addAll(getListMap(1, 100, "tagGroupId" to tagTypeId))
            .toAwait(TagTypePageParser())
            .retry(2, 1000) { isTimeoutError(it) }
            .awaitResult { model.tagTypes.value = it }
            .onFailure { model.tagMessage.value = it.errorMsg }
    }
}
