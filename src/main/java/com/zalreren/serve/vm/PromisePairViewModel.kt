package com.zalreren.serve.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.serve.entity.PromisePairEnterBean
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class PromisePairViewModel : CommonViewModel() {

    val enterBean = MutableLiveData<PromisePairEnterBean>()
    val enterError = MutableLiveData<String>()

    /**
     * Sends paramsMap as JSON body fields. Each call updates exactly one of enterBean or
     * enterError; the other keeps its previous value.
     */
    fun promisePair(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/pair_order/add")
                .addAll(paramsMap)
                .toParser(PromisePairResponseParser())
                .awaitResult {
                    enterBean.value = it
                }.exceptionOrNull()?.let {
                    enterError.value = it.errorMsg
                }
        }
    }

}
