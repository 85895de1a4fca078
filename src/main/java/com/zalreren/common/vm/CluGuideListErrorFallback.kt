/*
 * Wraps a guide-list request so that failures other than cancellation resolve to an empty list.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.CluGuideBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/** 科普列表请求失败时回退为空列表。 */
internal class CluGuideListErrorFallback(
    private val await: Await<List<CluGuideBean>>
) : Await<List<CluGuideBean>> {
    override suspend fun await(): List<CluGuideBean> = try {
        await.await()
    } catch (e: CancellationException) {
        // Rethrown so that cancellation still stops the caller's coroutine.
        throw e
    } catch (e: Throwable) {
        emptyList()
    }
}
