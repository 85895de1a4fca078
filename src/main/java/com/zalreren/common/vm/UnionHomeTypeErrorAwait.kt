/*
 * Wraps an Await of category lists so a failed request yields an empty list and callers treat
 * errors as no data.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.UnionTypeBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * 说明：联盟首页分类接口错误降级包装，发生异常时返回空列表。
 */
internal class UnionHomeTypeErrorAwait(
    private val source: Await<List<UnionTypeBean>>
) : Await<List<UnionTypeBean>> {
    /**
     * Every Throwable but cancellation, timeout included, becomes an empty list.
     */
    override suspend fun await(): List<UnionTypeBean> {
        return try {
            source.await()
        } catch (e: CancellationException) {
            // This is rethrown so cancellation still stops the caller instead of letting it resume
            // with empty data.
            throw e
        } catch (e: Throwable) {
            emptyList()
        }
    }
}
