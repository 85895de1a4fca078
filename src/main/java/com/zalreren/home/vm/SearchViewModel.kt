/*
 * Runs two independent requests, each with its own success and error LiveData pair: fetching hot
 * search words and searching posts by keyword. Both launch in rxLifeScope and retry only on
 * timeouts. A failure is converted to text by getErrorMsg and set on the matching error field,
 * leaving the result field unchanged.
 */
package com.zalreren.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PostDetailBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.pethelper.net.getErrorMsg

import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class SearchViewModel : CommonViewModel() {

    /**
     * Holds the latest hot words. It is written only by getHotSearch.
     */
    val hotWordsLiveData : MutableLiveData<List<String>> = MutableLiveData()
    val hotSearchErrorLiveData : MutableLiveData<String> = MutableLiveData()

    /**
     * Holds the latest search page. It is written only by search, and each call replaces the
     * previous page.
     */
    val searchResultLiveData : MutableLiveData<PageBean<PostDetailBean>> = MutableLiveData()
    val searchErrorLiveData : MutableLiveData<String> = MutableLiveData()

    fun getHotSearch() = rxLifeScope.launch({
        hotWordsLiveData.value = RxHttp.postJson("v1/post/get_hot_words")
            .toParser(HotSearchParser())
            .retry(2,1000) { isTimeoutError(it) }
            .await()
    },{
        hotSearchErrorLiveData.value = getErrorMsg(it)
    })

    /**
     * Every entry of paramsMap is added to the request. The map is read, never modified.
     */
    fun search(paramsMap: Map<String, String>) = rxLifeScope.launch({
        searchResultLiveData.value = RxHttp.postJson("v1/post/get_post_by_keyword")
            .addAll(paramsMap)
            .toParser(SearchPageParser())
            .retry(2,1000) { isTimeoutError(it) }
            .await()
    },{
        // Also receives timeouts that persist after two retries spaced 1000 ms apart.
        searchErrorLiveData.value = getErrorMsg(it)
    })
}
