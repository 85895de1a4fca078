/*
 * Posts every paramsMap entry as a JSON body to the subscription-add endpoint and hands the parsed
 * SubscribeSkuBean to AddSubscribeResultHandler.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

internal suspend fun addSubscribeRequest(
    paramsMap: Map<String, String>,
    model: UnionGoodsViewModel
) {
    RxHttp.postJson("v2/goods_price_subscription/add")
        .addAll(paramsMap)
        .toAwait(SubscribeSkuResponseParser())
        .awaitResult(AddSubscribeResultHandler(model))
        .onFailure {
            // A request or parsing failure is stored only as message text.
            model.addedSubscribeSkuError.value = it.errorMsg
        }
}
