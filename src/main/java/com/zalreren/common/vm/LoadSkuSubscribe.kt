/*
 * Fetches the price subscription for one specification id and stores the parsed result or the
 * error message on the view model.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

suspend fun loadSkuSubscribe(skuId: String, viewModel: UnionGoodsViewModel) {
    RxHttp
        .postJson("v2/goods_price_subscription/get/by_specification_id")
        .add("goodsPriceSubscriptionSpecificationId", skuId)
        .toAwait(SkuSubscribeParser())
        .retry(2, 1000) { isTimeoutError(it) }
        .awaitResult { list -> viewModel.subscribeSku.value = list }
        .onFailure {
            // Set when a non-timeout error occurs or when the retries are used up.
            viewModel.subscribeSkuError.value = it.errorMsg
        }
}
