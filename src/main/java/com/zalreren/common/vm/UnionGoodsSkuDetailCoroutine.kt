/*
 * Fetches one SKU's detail with its id in the request path, then publishes it to goodsSku or the
 * error message to goodsSkuError.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.retry
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 商品详情数据请求
 */
internal class UnionGoodsSkuDetailCoroutine(private val skuId: String, private val viewModel: UnionGoodsViewModel) {

    suspend fun execute() {
        // A request that fails every time with an error isTimeoutError accepts gets three attempts
        // in all; any other error goes straight to onFailure.
        RxHttp.postJson("v2/goods_rebates_specification/get/$skuId")
            .toParser(UnionGoodsSkuDetailResponseParser())
            .retry(2, 1000) { isTimeoutError(it) } //重试2次，间隔1000毫秒，仅在超时异常时重试
            .awaitResult {
                viewModel.goodsSku.setValue(it)
            }
            .onFailure { viewModel.goodsSkuError.value = it.errorMsg }
    }
}
