/*
 * Posts foster-order requests as JSON and publishes each outcome through paired LiveData fields.
 * promiseCheck and promiseFoster each run inside launch and add paramsMap as body fields. Each
 * call then sets either its result field or its error field, never both. The check call reports
 * only a true flag, because its parser is typed to Any and its value is ignored.
 */
package com.zalreren.serve.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.serve.entity.PromiseEnterBean
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class PromiseFosterViewModel : CommonViewModel() {

    val enterBean = MutableLiveData<PromiseEnterBean>() //返回值
    val enterError = MutableLiveData<String>()
    /**
     * Only ever set to true; a failed check leaves it unchanged and fills checkErrorMsg instead.
     */
    val checkResult = MutableLiveData<Boolean>()
    val checkErrorMsg = MutableLiveData<String>()

    /**
     * 订单检测
     */
    fun promiseCheck(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/fosterage_order/check_order_date")
                .addAll(paramsMap)
                .toParser(PromiseCheckResponseParser())
                .awaitResult {
                    checkResult.value = true
                }.exceptionOrNull()?.let {
                    checkErrorMsg.value = it.errorMsg
                }
        }
    }

    /**
     * Each call updates exactly one of enterBean or enterError; the other keeps its last value.
     */
    fun promiseFoster(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/fosterage_order/add")
                .addAll(paramsMap)
                .toParser(PromiseFosterResponseParser())
                .awaitResult {
                    enterBean.value = it
                }.exceptionOrNull()?.let {
                    enterError.value = it.errorMsg
                }
        }
    }

}
