/*
 * Wraps another Await for a page of recommended goods so that any failure except cancellation
 * yields an empty PageBean instead of propagating.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.UnionGoodsBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * 推荐商品请求失败时改为返回空模型
 */
class UnionGoodsRecommendAsyncErrorReturn(
    private val await: Await<PageBean<UnionGoodsBean>>
) : Await<PageBean<UnionGoodsBean>> {
    override suspend fun await(): PageBean<UnionGoodsBean> {
        return try {
            await.await()
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still stops the caller.
            throw e
        } catch (e: Throwable) {
            PageBean()
        }
    }
}
