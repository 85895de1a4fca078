/*
 * Posts recordId as goodsPriceSubscriptionId to the subscription-remove endpoint and parses the
 * reply as Any. Success sets deleteSubscribeSuccess, and failures are reported through
 * wechatRemindError.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

internal suspend fun deleteSubscribeRequest(
    recordId: String?,
    model: UnionGoodsViewModel
) {
    RxHttp.postJson("v2/goods_price_subscription/remove")
        .add("goodsPriceSubscriptionId", recordId)
        .toAwait(DeleteSubscribeResponseParser())
        .awaitResult(DeleteSubscribeResultHandler(model))
        .onFailure {
            model.wechatRemindError.value = it.errorMsg
        }
}
