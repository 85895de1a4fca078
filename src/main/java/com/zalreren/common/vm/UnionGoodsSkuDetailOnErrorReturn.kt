/*
 * Wraps another Await of a SKU bean. If that call fails, the caller gets a default-constructed
 * bean instead of an exception.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.UnionGoodsSkuBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

class UnionGoodsSkuDetailOnErrorReturn(
    private val await: Await<UnionGoodsSkuBean>,
) : Await<UnionGoodsSkuBean> {
    override suspend fun await(): UnionGoodsSkuBean {
        return try {
            await.await()
        } catch (throwable: CancellationException) {
            // Cancellation is rethrown before the general catch. Otherwise a cancelled coroutine
            // would quietly turn into an empty bean.
            throw throwable
        } catch (throwable: Throwable) {
            // Any failure falls back to an empty bean
            UnionGoodsSkuBean()
        }
    }
}
