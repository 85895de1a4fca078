/*
 * Wraps another Await of nullable SKU lists so that errors from the wrapped call come back as an
 * empty list instead of being thrown.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.UnionGoodsSkuBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

class CompareGoodsAwait(
    private val await: Await<List<UnionGoodsSkuBean?>?>,
) : Await<List<UnionGoodsSkuBean?>?> {

    override suspend fun await(): List<UnionGoodsSkuBean?>? {
        return try {
            await.await()
        } catch (t: CancellationException) {
            // Cancellation is rethrown so that the calling coroutine still stops.
            throw t
        } catch (t: Throwable) {
            // any failure yields an empty list
            mutableListOf()
        }
    }
}
