/*
 * Wraps the point-config request so that any failure other than cancellation returns an empty list
 * instead of throwing.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PointConfigBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * @说明：  积分配置的await接口，出错时返回空列表
 */
class PointConfigErrorAwait(private val await: Await<List<PointConfigBean>>) : Await<List<PointConfigBean>> {

    override suspend fun await(): List<PointConfigBean> {
        return try {
            await.await()
        } catch (e: CancellationException) {
            // Cancellation is rethrown first so that the Throwable catch below does not swallow
            // it.
            throw e
        } catch (e: Throwable) {
            listOf()
        }
    }
}
