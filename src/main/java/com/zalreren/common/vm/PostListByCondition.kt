/*
 * Fetches one filtered page of posts and publishes it to postFeedPage, or the error message to
 * postFeedError.
 */
package com.zalreren.common.vm

import androidx.lifecycle.viewModelScope
import com.zalreren.pethelper.net.errorMsg
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

fun CommonViewModel.getPostListByCondition(paramsMap: Map<String, String>) {
    // Returns at once and sets no cache mode; postFeedPage is shared with the other feed loaders,
    // so the last request to finish wins.
    viewModelScope.launch {
        RxHttp.postJson("v1/post/get/page/list")
            .addAll(paramsMap)
            .toParser(PostConditionPageParser())
            //超时时重试2次，间隔1秒
            .retry(2, 1000) { isTimeoutError(it) }
            .awaitResult { postFeedPage.value = it }
            .onFailure { postFeedError.value = it.errorMsg }
    }
}
