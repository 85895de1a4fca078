/*
 * Loads a page of experts and reports the outcome through two LiveData fields. getExpert runs the
 * request inside launch. A parsed page goes to expertPages, and an error message goes to
 * expertError.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.UserInfoBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ExpertViewModel : CommonViewModel() {

    /**
     * Holds null until the first successful load.
     */
    val expertPages = MutableLiveData<PageBean<UserInfoBean>>()
    val expertError = MutableLiveData<String>()

    /**
     * 加载专家列表
     */
    fun getExpert(paramsMap: Map<String, String>) {
        launch {
            // This uses the same retry rule as the disease search: up to two extra tries, 1000 ms
            // apart, only for throwables that isTimeoutError accepts.
            RxHttp.postJson("v1/page/list/expert")
                .addAll(paramsMap)
                .toParser(object :
                    ResponseParser<PageBean<UserInfoBean>>() {})
                .retry(2, 1000L) { isTimeoutError(it) }
                .awaitResult {
                    //更新成功结果
                    expertPages.value = it
                }
                .onFailure {
                    // Errors go to expertError, so expertPages keeps its last successful page.
                    expertError.value = it.errorMsg
                }
        }
    }
}
