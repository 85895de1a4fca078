/*
 * Posts a tag type and a post filter, then publishes the category list to tagCategories, or the
 * error message to categoryError when every attempt fails.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

/**
 * Retries up to twice, one second apart, only when isTimeoutError accepts the failure.
 */
suspend fun CommonViewModel.requestTagList(tagCategoryType: String, noteTagFilter: String, cacheMode: CacheMode) {
    RxHttp.postJson("v1/tag/list/by_type").apply {
        add("tagCategoryType", tagCategoryType)
        add("tagCategoryPostType", noteTagFilter)
    }.setCacheMode(cacheMode)
        .toAwait(TagCategoryListResponseParser())
        .retry(2, 1000) { isTimeoutError(it) }
        .awaitResult {
            tagCategories.value = it
        }.onFailure {
            categoryError.value = it.errorMsg
        }
}
