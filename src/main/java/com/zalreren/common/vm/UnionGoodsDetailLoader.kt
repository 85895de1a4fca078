package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

suspend fun UnionGoodsViewModel.unionGoodsDetailRequest(goodsId: String, source: String) {
    RxHttp.postJson("v1/promotion_goods/get")
        .add("goodsId", goodsId)
        .add("source", source)
        .toAwait(UnionGoodsDetailParser())
        // Retry up to twice, one second apart, only when the request timed out
        .retry(2, 1000) { isTimeoutError(it) }
        .awaitResult(UnionGoodsDetailSetter(this))
        .getOrElse { e ->
            goodsBeanError.value = e.errorMsg
        }
}
