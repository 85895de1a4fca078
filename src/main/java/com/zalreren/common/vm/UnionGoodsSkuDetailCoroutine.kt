package com.zalreren.common.vm

import com.zalreren.pethelper.net.getErrorMsg
import kotlinx.coroutines.TimeoutCancellationException
import rxhttp.F
import rxhttp.k
import rxhttp.n
import rxhttp.wrapper.param.RxHttp

/**
 * 商品详情数据请求
 */
internal class UnionGoodsSkuDetailCoroutine(private val skuId: String, private val viewModel: UnionGoodsViewModel) {

    suspend fun execute() {
        // skuId goes into the URL path rather than the body, so it must be usable as a path
        // segment.
        RxHttp.postJson("v2/goods_rebates_specification/get/$skuId")
            .n(UnionGoodsSkuDetailResponseParser())
            .F(2, 1000) { it is TimeoutCancellationException } //重试2次，间隔1000毫秒，仅在超时异常时重试
            .k {
                viewModel.goodsSku.setValue(it)
            }
            .onFailure { viewModel.goodsSkuError.value = it.getErrorMsg() }
    }
}
