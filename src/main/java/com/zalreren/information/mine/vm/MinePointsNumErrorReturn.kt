/*
 * Wraps an Await of a Long so that any failure except coroutine cancellation resolves to 0 instead
 * of throwing.
 */
package com.zalreren.information.mine.vm

import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

class MinePointsNumErrorReturn(private val source: Await<Long>) : Await<Long> {
    override suspend fun await(): Long {
        return try {
            source.await()
        } catch (throwable: CancellationException) {
            // Rethrown so cancellation still stops the caller.
            throw throwable
        } catch (throwable: Throwable) {
            0L
        }
    }
}
