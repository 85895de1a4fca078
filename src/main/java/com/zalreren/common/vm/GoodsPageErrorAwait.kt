/*
 * Wraps the goods-page request so that any failure other than cancellation returns a default
 * PageBean() instead of throwing.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.GoodsBean
import com.zalreren.common.entity.PageBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * @说明：  商品分页的await接口，出错时返回默认的分页数据
 */
class GoodsPageErrorAwait(private val await: Await<PageBean<GoodsBean>>) : Await<PageBean<GoodsBean>> {

    override suspend fun await(): PageBean<GoodsBean> {
        return try {
            await.await()
        } catch (e: CancellationException) {
            // Cancellation is rethrown first so that the Throwable catch below does not swallow
            // it.
            throw e
        } catch (e: Throwable) {
            PageBean()
        }
    }
}
