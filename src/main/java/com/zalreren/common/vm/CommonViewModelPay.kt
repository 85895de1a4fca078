package com.zalreren.common.vm

import com.zalreren.pethelper.net.getErrorMsg
import rxhttp.k
import rxhttp.n
import rxhttp.wrapper.param.RxHttp

/**
 * Creates a pay order from paramsMap sent as a JSON body; PayCallback receives the parsed result
 * along with this view model.
 */
suspend fun CommonViewModel.pay(paramsMap: MutableMap<String, String>) {
    RxHttp.postJson("v1/pay/create/order")
        .addAll(paramsMap)
        .n(PayUrlParser())
        .k(PayCallback(this))
        .exceptionOrNull()?.let {
            // Reached only when the chain ends in an exception; its message goes to remindPlan, so
            // success never writes there.
            remindPlan.value = getErrorMsg(it)
        }
}
