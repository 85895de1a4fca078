package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Never retried; any failure sets postFeedError, not a goods error field. Pages hold 15.
 */
suspend fun UnionGoodsViewModel.unionGoodsPostRequest(page: Int, skuId: String) {
    RxHttp.postJson("v2/promotion_goods/recommend/goods/list")
        .add("page", page)
        .add("limit", 15)
        .add("platformGoodsCategory", skuId)
        .toAwait(UnionGoodsPostParser())
        .awaitResult { it -> postFeedPage.value = it }
        .getOrElse { e -> postFeedError.value = e.errorMsg }
}
