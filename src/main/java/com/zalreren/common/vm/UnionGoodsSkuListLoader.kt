/*
 * Posts a SKU id to the brand endpoint and parses the reply as a brand bean. Timeouts get up to
 * two retries, 1000 ms apart. The result or an error message is then written into the view model.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.retry
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

internal suspend fun loadUnionGoodsSkuList(skuId: String, model: UnionGoodsViewModel) {
    RxHttp.postJson("v3/goods_brand/get")
        .add("goodsSpecificationsId", skuId)
        .toParser(UnionGoodsSkuBrandParser())
        .retry(2, 1000) { isTimeoutError(it) }
        .awaitResult({
            model.goodsBrand.value = it
        }).onFailure {
            // Reached only after the retries run out or a non-timeout error occurs.
            model.goodsBrandError.value = it.errorMsg
        }
}
