/*
 * Wraps the score request so that any failure other than cancellation returns 0.
 */
package com.zalreren.common.vm

import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * @说明：  积分的await接口，出错时返回0
 */
class ScoreErrorAwait(private val await: Await<Long>) : Await<Long> {

    override suspend fun await(): Long {
        return try {
            await.await()
        } catch (e: CancellationException) {
            // Cancellation must escape so that the caller's coroutine still stops.
            throw e
        } catch (e: Throwable) {
            0
        }
    }
}
