package com.zalreren.common.vm

import androidx.lifecycle.viewModelScope
import com.zalreren.pethelper.net.errorMsg
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Returns at once: the page lands in insertPage and any error message in insertPageError, so
 * callers observe those values instead of awaiting.
 */
fun CommonViewModel.getPostInsertList(paramsMap: Map<String, String>) {
    viewModelScope.launch {
        // Only timeouts are retried, so there are at most three attempts; any other error goes
        // straight to onFailure.
        RxHttp.postJson("v2/home/page/list")
            .addAll(paramsMap)
            .toParser(PostInsertPageParser())
            //超时时重试2次，间隔1秒
            .retry(2, 1000) { isTimeoutError(it) }
            .awaitResult { insertPage.value = it }
            .onFailure { insertPageError.value = it.errorMsg }
    }
}
