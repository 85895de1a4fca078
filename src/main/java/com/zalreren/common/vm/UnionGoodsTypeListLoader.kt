/*
 * Posts a group type to the promotion group list endpoint and parses the reply as a type list.
 * Timeouts get up to two retries, 1000 ms apart. The result goes to goodsTypeList, a failure's
 * message to goodsTypeError.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.retry
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

internal suspend fun loadUnionGoodsType(type: String, model: UnionGoodsViewModel) {
    RxHttp.postJson("v1/promotion_goods_group/list")
        .addAll(hashMapOf("promotionGoodsGroupType" to type))
        .toParser(UnionGoodsTypeListParser())
        .retry(2, 1000) { isTimeoutError(it) }
        .awaitResult({
            model.goodsTypeList.value = it
        }).onFailure {
            model.goodsTypeError.value = it.errorMsg
        }
}
