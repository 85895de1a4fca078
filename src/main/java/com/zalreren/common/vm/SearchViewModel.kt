/*
 * Runs two independent JSON POST requests, hot search words and keyword search, each retried on
 * timeout. Each request has its own LiveData for success and for error text. A hot-words failure
 * lands in errorMsg and a search failure in searchErrorMsg, so the two never overwrite each
 * other's messages.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.errorMsg
import rxhttp.retry
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 搜索vm
 */
class SearchViewModel : CommonViewModel() {
    val hotWords = MutableLiveData<List<String>>()
    val errorMsg = MutableLiveData<String>()
    val pages = MutableLiveData<PageBean<PostDetailBean>>()
    val searchErrorMsg = MutableLiveData<String>()
    fun getHotSearch() {
        launch {
            RxHttp.postJson("v1/post/get_hot_words")
                .add("searchHotWordsType", 1)
                .toParser(HotSearchWordsParser())
                // 超时时重试2次，间隔1秒
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    hotWords.value = it
                }.onFailure { errorMsg.value = it.errorMsg }
        }
    }

    /**
     * Each entry of paramsMap becomes a JSON field; the result replaces pages as a whole rather
     * than appending to the previous page.
     */
    fun search(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/post/get_post_by_keyword")
                .addAll(paramsMap)
                .toParser(SearchPageParser())
                // 超时时重试2次，间隔1秒
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    pages.value = it
                }.onFailure { searchErrorMsg.value = it.errorMsg }
        }
    }
}
