package com.zalreren.serve.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.serve.entity.PromiseAdoptEnterBean
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class PromiseAdoptViewModel : CommonViewModel() {

    val enterBean = MutableLiveData<PromiseAdoptEnterBean>() //返回值
    val enterError = MutableLiveData<String>()

    /**
     * Sends paramsMap as JSON body fields. Each call updates exactly one of enterBean or
     * enterError; the other keeps its previous value.
     */
    fun promiseAdopt(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/adopt_order/add")
                .addAll(paramsMap)
                .toParser(PromiseAdoptResponseParser())
                .awaitResult {
                    enterBean.value = it
                }.exceptionOrNull()?.let {
                    enterError.value = it.errorMsg
                }
        }
    }

}
