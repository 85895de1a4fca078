/*
 * Posts the SKU id with isMore set to 1 to the comparison endpoint, then publishes the parsed list
 * to goodsSkuList or the error message to goodsSkuListError.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 相同的商品数据请求
 */
internal class UnionGoodsSameCoroutine(private val skuId: String, private val viewModel: UnionGoodsViewModel) {
    suspend fun execute() {
        RxHttp.postJson("v2/goods_rebates_specification/comparison/list")
            .add("goodsRebatesSpecificationId", skuId)
            .add("isMore", 1)
            .toParser(UnionGoodsSameResponseParser())
            .awaitResult {
                // Replaces the whole list, so an empty response overwrites earlier items.
                viewModel.goodsSkuList.setValue(it)
            }
            .onFailure { viewModel.goodsSkuListError.value = it.errorMsg }
    }
}
