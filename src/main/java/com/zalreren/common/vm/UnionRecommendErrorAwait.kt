/*
 * Decorates an Await of group lists so any failing request resolves to an empty list rather than
 * an exception.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.UnionGroupBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * 说明：联盟分组接口错误降级包装，发生异常时返回空列表。
 */
internal class UnionRecommendErrorAwait(
    private val source: Await<List<UnionGroupBean>>
) : Await<List<UnionGroupBean>> {
    /**
     * Every Throwable but cancellation, timeout included, becomes an empty list.
     */
    override suspend fun await(): List<UnionGroupBean> {
        return try {
            source.await()
        } catch (e: CancellationException) {
            // Cancellation must propagate, because swallowing it here would let a cancelled
            // coroutine continue with an empty list.
            throw e
        } catch (e: Throwable) {
            emptyList()
        }
    }
}
