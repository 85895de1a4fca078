/*
 * Wraps an Await for the same-goods SKU list so that any failure except cancellation returns an
 * empty list.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.UnionGoodsSkuBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * 相同商品请求失败时改为返回空列表
 */
class UnionGoodsSameAsyncErrorReturn(
    private val await: Await<List<UnionGoodsSkuBean>>
) : Await<List<UnionGoodsSkuBean>> {
    override suspend fun await(): List<UnionGoodsSkuBean> {
        return try {
            await.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Callers cannot tell a failed request from a truly empty result.
            emptyList()
        }
    }
}
