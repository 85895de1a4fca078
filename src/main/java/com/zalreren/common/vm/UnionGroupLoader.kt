package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 说明：协助 UnionGoodsViewModel 调用联盟分组接口并处理超时与错误状态。
 */
internal suspend fun UnionGoodsViewModel.loadUnionRecommend(
    groupType: String,
    isFromRecommendGoods: Boolean
) {
    // 构造联盟分组接口请求
    val request = RxHttp.postJson("v1/promotion_goods_category/list/params")
        .add("promotionGoodsGroupType", groupType)
        .add("source", if (isFromRecommendGoods) "2" else "")
    // 将请求包装为可重试协程
    val await = request.toAwait(UnionGroupListParser())
        .retry(2L, 1000L, UnionRecommendTimeoutCheck)
    // Only a TimeoutCancellationException or SocketTimeoutException is retried, up to 2 more times, 1000 ms apart. Any other
    // error, or a final timeout, sets unionGroupError instead.
    await.awaitResult { unionGroupList.value = it }
        .onFailure { error ->
            unionGroupError.value = error.errorMsg
        }
}
