/*
 * Adds a keyword search to DiseaseViewModel that posts the given params as JSON, parses the reply
 * as a page of posts and publishes it to postPage.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Suspends until the request and any retries finish, then sets exactly one of postPage or
 * postSearchError.
 */
internal suspend fun DiseaseViewModel.search(paramsMap: Map<String, String>) {
    // The request is retried at most twice, 1000 ms apart, and only when isTimeoutError accepts
    // the throwable; any other failure goes straight to onFailure.
    RxHttp.postJson("v1/post/get_post_by_keyword")
        .addAll(paramsMap)
        .toParser(object : ResponseParser<PageBean<PostDetailBean>>() {})
        .retry(2, 1000L) { isTimeoutError(it) }
        .awaitResult {
            postPage.value = it
        }
        .onFailure {
            // On failure, postPage keeps its previous value and the error message goes to
            // postSearchError.
            postSearchError.value = it.errorMsg
        }
}
