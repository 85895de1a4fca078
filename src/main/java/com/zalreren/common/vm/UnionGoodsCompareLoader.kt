/*
 * Requests one page of comparison goods for a SKU id, decodes it into a PageBean, and passes it to
 * UnionGoodsCompareSetter; a failure stores an error message instead.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class UnionGoodsCompareLoader(private val page:Int,private val limit:Int,private val skuId:String,private val model: UnionGoodsViewModel) {
    suspend fun load(){
        val request = RxHttp.postJson("v2/promotion_goods/comparison/page/list")
            .add("page",page)
            .add("limit",limit)
            .add("platformGoodsSpecificationsId",skuId)
        request.toParser(UnionGoodsComparePageParser())
            .awaitResult(UnionGoodsCompareSetter(model))
            .onFailure {
                // recommendGoodsPage is left untouched here, so it keeps the previous page.
                model.recommendGoodsError.value = it.errorMsg
            }
    }
}
