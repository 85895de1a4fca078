/*
 * Posts a JSON request for one page of recommended goods in a platform category, parses it with
 * UnionGoodsRecommendParser and passes the page to UnionGoodsRecommendPageHandler with the view
 * model.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 推荐商品数据请求
 */
internal class UnionGoodsRecommendCoroutine(
    private val page: Int,
    private val limit: Int,
    private val goodsCategory: String,
    private val viewModel: UnionGoodsViewModel
) {
    /**
     * Failures are not thrown; their error message lands in recommendGoodsError.
     */
    suspend fun execute() {
        RxHttp.postJson("v2/promotion_goods/recommend/goods/list")
            .add("page", page)
            .add("limit", limit)
            .add("platformGoodsCategory", goodsCategory)
            .toParser(UnionGoodsRecommendParser())
            .awaitResult(UnionGoodsRecommendPageHandler(viewModel))
            .onFailure { viewModel.recommendGoodsError.value = it.errorMsg }
    }
}
