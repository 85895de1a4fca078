package com.zalreren.common.vm

import com.zalreren.pethelper.net.getErrorMsg
import rxhttp.k
import rxhttp.n
import rxhttp.wrapper.param.RxHttp

/**
 * Must be called from a coroutine. Every paramsMap entry goes into the JSON body of the request.
 */
suspend fun UnionGoodsViewModel.invokeUpdateSubscribe(paramsMap: Map<String, String>) {
    RxHttp.postJson("v2/goods_price_subscription/update")
        .addAll(paramsMap)
        .n(SubscribeSkuParser())
        .k { skuList ->
            updatedSubscribeSuccess.value = skuList
        }
        .onFailure { cause: Throwable ->
            updatedSubscribeError.value = getErrorMsg(cause)
        }
}
