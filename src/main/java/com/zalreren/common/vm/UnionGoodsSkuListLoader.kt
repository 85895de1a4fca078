package com.zalreren.common.vm

import com.zalreren.pethelper.net.getErrorMsg
import kotlinx.coroutines.TimeoutCancellationException
import rxhttp.F
import rxhttp.k
import rxhttp.n
import rxhttp.wrapper.param.RxHttp

internal suspend fun loadUnionGoodsSkuList(skuId: String, model: UnionGoodsViewModel) {
    RxHttp.postJson("v3/goods_brand/get")
        .add("goodsSpecificationsId", skuId)
        .n(UnionGoodsSkuBrandParser())
        .F(2, 1000) { it is TimeoutCancellationException }
        .k({
            // Assigning value directly must happen on the main thread.
            model.unionGoodsBrandLiveData().value = it
        }).onFailure {
            // On failure only the error LiveData changes; the brand LiveData keeps its last value.
            model.unionGoodsBrandErrorLiveData().value = it.getErrorMsg()
        }
}
