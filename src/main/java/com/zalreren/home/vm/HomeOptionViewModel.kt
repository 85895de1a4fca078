/*
 * Requests the home page's hot post list with RxHttp inside rxLifeScope. The parsed page is
 * published to pageLiveData, or an error message is published to errorLiveData; callers observe
 * these two values. The returned Job lets the caller cancel the request.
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
import kotlinx.coroutines.Job
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

class HomeOptionViewModel : CommonViewModel() {

    val pageLiveData = MutableLiveData<PageBean<PostDetailBean>>()
    val errorLiveData = MutableLiveData<String>()

    /**
     * Loads the hot post list for the home page, retrying twice on timeout.
     *
     * @param paramsMap Map<String, String>
     * @param cacheMode CacheMode
     */
    fun getHotPostListForHome(
        paramsMap: Map<String, String>,
        cacheMode: CacheMode = CommonConstants.REQUEST_NETWORK
    ): Job = rxLifeScope.launch({
        // Sends paramsMap as a JSON body. If the request still fails after the timeout retries,
        // the error block below runs.
        pageLiveData.value = RxHttp.postJson("v1/post/get_post_by_hot")
            .setCacheMode(cacheMode)
            .addAll(paramsMap)
            .toParser(HotPostParser())
            .retry(2, 1000) { isTimeoutError(it) }
            .await()
    }, {
        // getErrorMsg turns the thrown error into the text posted here.
        errorLiveData.value = getErrorMsg(it)
    })
}
