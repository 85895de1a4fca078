package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Creates a pay order from paramsMap sent as a JSON body; PayOrderConsumer receives the parsed result
 * along with this view model.
 */
suspend fun CommonViewModel.pay(paramsMap: MutableMap<String, String>) {
    RxHttp.postJson("v1/pay/create/order")
        .addAll(paramsMap)
        .toParser(PayUrlParser())
        .awaitResult(PayOrderConsumer(this))
        .exceptionOrNull()?.let {
            // Reached only when the chain ends in an exception; its message goes to remindPlan, so
            // success never writes there.
            remindPlan.value = it.errorMsg
        }
}
