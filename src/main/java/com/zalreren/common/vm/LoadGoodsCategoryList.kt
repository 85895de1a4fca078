package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Sends paramsMap as the JSON body. Success goes to GoodsCategoryListHandler(this); any error left
 * after the timeout retries sets unionGroupPageError.
 */
suspend fun UnionGoodsViewModel.loadGoodsCategoryList(paramsMap: Map<String, String>) {
    paramsMap
        .let {
            RxHttp
                .postJson("v1/promotion_goods_category/page/list")
                .addAll(it)
        }
        .toAwait(GoodsCategoryParser())
        // up to two retries, one second apart, only on timeouts
        .retry(2, 1000) { isTimeoutError(it) }
        .awaitResult(GoodsCategoryListHandler(this))
        .onFailure {
            unionGroupPageError.value = it.errorMsg
        }
}
