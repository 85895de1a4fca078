/*
 * Fetches one page of tags for tagTypeId, which goes in the URL path, into tagPage or an error
 * message into tagPageError.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

suspend fun CommonViewModel.requestTagSecond(tagTypeId: String, cacheMode: CacheMode) {
    // Like requestTagList, this retries twice, one second apart, only when isTimeoutError accepts
    // the failure.
    RxHttp.postJson("v1/tag/get/tag_id/list/$tagTypeId").setCacheMode(cacheMode)
        .toAwait(TagPageResponseParser())
        .retry(2, 1000) { isTimeoutError(it) }
        .awaitResult {
            tagPage.value = it
        }.onFailure {
            tagPageError.value = it.errorMsg
        }
}
