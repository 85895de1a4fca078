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
 * Shares postFeedPage and postFeedError with the condition and pet-kind loaders, so the
 * call that finishes last overwrites the others.
 */
fun CommonViewModel.getPostList(
    cacheMode: CacheMode,
    paramsMap: Map<String, String>
) {
    viewModelScope.launch {
        // A timeout retries up to twice, about 1 s apart; other errors are reported on the first
        // failure.
        RxHttp.postJson("v1/post/page/list/all")
            .setCacheMode(cacheMode)//设置缓存模式
            .addAll(paramsMap)
            .toParser(PostPageParser())
            //超时时重试2次，间隔1秒
            .retry(2, 1000) { isTimeoutError(it) }
            .awaitResult { postFeedPage.value = it }
            .onFailure { postFeedError.value = it.errorMsg }
    }
}
