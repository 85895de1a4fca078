/*
 * Posts the given URL as JSON to the promotion link endpoint and stores either the parsed result
 * or its error message.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 说明：处理联盟商品链接的请求流程，填充链接实体或错误提示。
 */
internal suspend fun UnionGoodsViewModel.loadUnionLink(url: String) {
    val request = RxHttp.postJson("v1/promotion_goods/get/link")
        .add("url", url)
    val await = request.toAwait(UnionGoodsLinkParser())
    // On success this sets goodsBean; on failure it sets goodsBeanError instead and leaves
    // goodsBean unchanged.
    await.awaitResult { goodsBean.value = it }
        .onFailure { goodsBeanError.value = it.errorMsg }
}
