package com.zalreren.common.vm

import androidx.lifecycle.viewModelScope
import com.zalreren.pethelper.net.errorMsg
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

/**
 * Writes to the same postFeedPage and postFeedError as getPostList, so observers cannot
 * tell which request a result came from.
 */
fun CommonViewModel.getPostListByPetKind(
    cacheMode: CacheMode,//设置缓存模式
    paramsMap: Map<String, String>
) {
    viewModelScope.launch {
        // cacheMode is set before the params are added; only timeouts are retried.
        RxHttp.postJson("v1/post/list")
            .setCacheMode(cacheMode)//设置缓存模式
            .addAll(paramsMap)
            .toParser(PostPageParser())
            //超时时重试2次，间隔1秒
            .retry(2, 1000) { isTimeoutError(it) }
            .awaitResult { postFeedPage.value = it }
            .onFailure { postFeedError.value = it.errorMsg }
    }
}
