/*
 * Loads one page of same-city posts and publishes either the page or an error message. Each call
 * launches a request in rxLifeScope. On success the page is set on pagesLiveData. Any failure is
 * turned into text by getErrorMsg and set on errorLiveData, so observers watch both fields.
 */
package com.zalreren.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PostDetailBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.net.getErrorMsg

import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

class SameCityViewModel : CommonViewModel() {

    val pagesLiveData: MutableLiveData<PageBean<PostDetailBean>> =
        MutableLiveData()
    val errorLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Every entry of paramsMap is added as a request parameter. cacheMode defaults to
     * CommonConstants.REQUEST_NETWORK, so callers pass another mode only to use cached data.
     */
    fun getSameCity(
        paramsMap: MutableMap<String, String>,
        cacheMode: CacheMode = CommonConstants.REQUEST_NETWORK
    ) = rxLifeScope.launch({
        // Retries up to twice, one second apart, only when the request timed out
        pagesLiveData.value = RxHttp.postJson("v1/post/page/list/city")
            .setCacheMode(cacheMode)
            .addAll(paramsMap)
            .toParser(SameCityPageParser())
            .retry(2, 1000) { isTimeoutError(it) }
            .await()
    }, {
        // Runs on any failure, including a timeout that still fails after both retries.
        // pagesLiveData keeps its previous value in that case.
        errorLiveData.value = getErrorMsg(it)
    })

}
