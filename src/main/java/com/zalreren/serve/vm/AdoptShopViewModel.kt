package com.zalreren.serve.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.zalreren.common.entity.AdoptBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class AdoptShopViewModel : CommonViewModel() {

    val adoptLiveData = MutableLiveData<PageBean<AdoptBean>>()
    val listErrorLiveData = MutableLiveData<String>()

    val removeSuccessLiveData = MutableLiveData<Boolean>()
    val removeErrorLiveData = MutableLiveData<String>()

    /**
     * Success posts the parsed page of AdoptBean; any failure left after the retries posts its message to
     * listErrorLiveData.
     */
    fun loadFosterPage(paramsMap: Map<String, String>) = rxLifeScope.launch({
        adoptLiveData.value = RxHttp.postJson("v1/foster/page/list/map")
            .addAll(paramsMap)
            .toParser(object : ResponseParser<PageBean<AdoptBean>>() {})
            // Retry up to twice, one second apart, only when the failure is a TimeoutCancellationException or SocketTimeoutException
            .retry(2, 1000) { isTimeoutError(it) }
            .await()
    }, {
        listErrorLiveData.value = it.errorMsg
    })


    fun removeFoster(fosterId: String) = rxLifeScope.launch({
        RxHttp.postJson("v1/foster/remove")
            .add("fosterId", fosterId).toParser(object : ResponseParser<Any>() {})
            .await()
        // Set only after the request returns without throwing; a failure posts to
        // removeErrorLiveData instead.
        removeSuccessLiveData.value = true
    }, {
        removeErrorLiveData.value = it.errorMsg
    })

}
