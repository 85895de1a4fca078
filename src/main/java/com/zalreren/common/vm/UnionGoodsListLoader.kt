package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

suspend fun UnionGoodsViewModel.unionGoodsListRequest(paramsMap: Map<String, String>) {
    RxHttp.postJson("v2/promotion_goods/page/list")
        .addAll(paramsMap)
        .toAwait(UnionGoodsListParser())
        // Retry up to twice, one second apart, only when the request timed out
        .retry(2, 1000) { isTimeoutError(it) }
        .awaitResult { bean -> recommendGoodsPage.value = bean }
        .getOrElse { e -> recommendGoodsError.value = e.errorMsg }
}
