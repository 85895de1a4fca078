/*
 * Loads a page of recommended goods for the stored cat-or-dog choice, retries on timeout and posts
 * the page or the error message to the view model.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getListMap
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun UnionGoodsViewModel.wellGoodsListRequest(page: Int) {
    RxHttp.postJson("v2/promotion_goods/tb/recommend/list")
        .addAll(getListMap(page, 20, "promotionGoodsGroupType" to SPHelper.getCatOrDog()))
        .toParser(WellGoodsListParser())
        .retry(2, 1000) {
            // 当捕获到TimeoutCancellationException或SocketTimeoutException异常时，如果少于两次则间隔1秒重试
            isTimeoutError(it)
        }
        .awaitResult {
            recommendGoodsPage.setValue(it)
        }
        .onFailure {
            recommendGoodsError.setValue(it.errorMsg)
        }

}
