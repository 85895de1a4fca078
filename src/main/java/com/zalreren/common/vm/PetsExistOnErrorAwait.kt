package com.zalreren.common.vm

import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * Wraps [await] so that any failure yields -1 instead of an exception.
 */
class PetsExistOnErrorAwait(private val await: Await<Int>) :
    Await<Int> {
    /**
     * Any failure returns -1, so callers must read -1 as failure.
     */
    override suspend fun await(): Int {
        return try {
            await.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            -1
        }
    }
}
