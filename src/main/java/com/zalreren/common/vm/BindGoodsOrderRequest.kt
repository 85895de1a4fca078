/*
 * Posts orderId as a JSON field to the order-bind endpoint and parses the reply as a
 * UnionGoodsBean. Success sets actionSuccess, and any failure writes its message to actionError.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

internal suspend fun bindGoodsOrderRequest(
    orderId: String,
    model: UnionGoodsViewModel
) {
    RxHttp.postJson("v1/promotion_goods_order/bind")
        .add("orderId", orderId)
        .toAwait(UnionGoodsResponseParser())
        .awaitResult(BindGoodsOrderResultHandler(model))
        .onFailure {
            model.actionError.value = it.errorMsg
        }
}
