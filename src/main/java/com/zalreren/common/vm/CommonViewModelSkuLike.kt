package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.util.getLikeChangeMap
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Builds the body with getLikeChangeMap using MessageTypeOp.SKU and a fixed 1. A failure writes
 * its text to skuLikeError.
 */
suspend fun CommonViewModel.skuLike(skuId: String){
    RxHttp
        .postJson("v1/upvote/add")
        .addAll(getLikeChangeMap(skuId, MessageTypeOp.SKU.typeId, 1))
        .toParser(SkuLikeResponseParser())
        .awaitResult(SkuLikeSuccessHandler(this))
        .onFailure {
            skuLikeError.value = it.errorMsg
        }
}
