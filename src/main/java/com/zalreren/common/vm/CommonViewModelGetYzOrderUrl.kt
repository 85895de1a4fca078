package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.YZOrderStausOp
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Requests the order URL for op's type. Success writes into yzOrderPageUrl and failure into
 * yzOrderPageUrlError. No timeout predicate is passed here.
 */
suspend fun CommonViewModel.getYzOrderUrl(
    op: YZOrderStausOp
) {
    RxHttp.postJson("v1/yz/order/url/type")
        .addAll(
            mapOf("type" to op.type)
        )
        .toParser(YzOrderUrlParser())
        .awaitResult(YzOrderPageUrlConsumer(this@getYzOrderUrl))
        .onFailure {
            yzOrderPageUrlError.value = it.errorMsg
        }
}
