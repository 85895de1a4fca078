package com.zalreren.common.vm

import com.zalreren.pethelper.net.getErrorMsg
import kotlinx.coroutines.TimeoutCancellationException
import rxhttp.F
import rxhttp.k
import rxhttp.n
import rxhttp.wrapper.param.RxHttp

internal suspend fun loadUnionGoodsType(type: String, model: UnionGoodsViewModel) {
    // The type goes out as the single promotionGoodsGroupType field.
    RxHttp.postJson("v1/promotion_goods_group/list")
        .addAll(hashMapOf("promotionGoodsGroupType" to type))
        .n(UnionGoodsTypeListParser())
        .F(2, 1000) { it is TimeoutCancellationException }
        .k({
            model.unionGoodsTypeLiveData().value = it
        }).onFailure {
            // On failure only the error LiveData changes; the type list keeps its last value.
            model.unionGoodsTypeErrorLiveData().value = it.getErrorMsg()
        }
}
