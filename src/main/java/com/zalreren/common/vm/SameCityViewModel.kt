/*
 * Loads one page of same-city posts by POSTing the caller's params as a JSON body. Timeouts are
 * retried, and the result goes to one of two LiveData: the parsed page to pages, or the failure
 * text to errorMsg.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.errorMsg
import rxhttp.retry
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

/**
 * 同城 viewModel
 *
 * @property pages LiveData<PageBean<PostDetailBean>>
 * @property errorMsg LiveData<String>
 */
class SameCityViewModel : CommonViewModel() {
    val pages = MutableLiveData<PageBean<PostDetailBean>>()
    val errorMsg = MutableLiveData<String>()

    /**
     * cacheMode defaults to CommonConstants.REQUEST_NETWORK, so callers pass another CacheMode
     * only when a cached response may be served.
     */
    fun getSameCity(paramsMap: Map<String, String>, cacheMode: CacheMode = CommonConstants.REQUEST_NETWORK) {
        launch {
            RxHttp.postJson("v1/post/page/list/city")
                .setCacheMode(cacheMode)
                .addAll(paramsMap)
                .toParser(SameCityPageParser())
                // 超时时重试2次，间隔1秒
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    pages.value = it
                }.onFailure { errorMsg.value = it.errorMsg }
        }
    }
}
