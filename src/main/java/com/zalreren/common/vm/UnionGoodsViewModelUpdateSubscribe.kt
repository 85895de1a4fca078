/*
 * Posts the given parameters as a JSON body to the subscription update endpoint, then sets
 * updatedSubscribeSku to the parsed SKU list or updatedSubscribeSkuError to the error message.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun UnionGoodsViewModel.invokeUpdateSubscribe(paramsMap: Map<String, String>) {
    RxHttp.postJson("v2/goods_price_subscription/update")
        .addAll(paramsMap)
        .toParser(SubscribeSkuParser())
        .awaitResult { skuList ->
            updatedSubscribeSku.value = skuList
        }
        .onFailure { cause: Throwable ->
            updatedSubscribeSkuError.value = cause.errorMsg
        }
}
