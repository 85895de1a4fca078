package com.zalreren.common.vm

import com.zalreren.pethelper.net.getErrorMsg
import com.zalreren.pethelper.op.YZOrderStausOp
import rxhttp.k
import rxhttp.n
import rxhttp.wrapper.param.RxHttp

/**
 * Requests the order URL for op's type. Success writes into topTopicList and failure into
 * topTopicListError. No timeout predicate is passed here.
 */
suspend fun CommonViewModel.getYzOrderUrl(
    op: YZOrderStausOp
) {
    RxHttp.a0("v1/yz/order/url/type")
        .K0(
            mapOf("type" to op.type)
        )
        .n(YzOrderUrlParser())
        .k(TopTopicListConsumer(this@getYzOrderUrl))
        .onFailure {
            topTopicListError.value = it.getErrorMsg()
        }
}
