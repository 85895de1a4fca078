package com.zalreren.information.mine.vm

import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/** Falls back to zero when the request fails. */
internal class AttNumErrorReturn(private val await: Await<Long>) : Await<Long> {
    /**
     * Every throwable other than cancellation from the wrapped await yields 0L, so callers cannot tell failure from zero.
     */
    override suspend fun await(): Long {
        return try {
            await.await()
        }catch (e: CancellationException){
            throw e
        }catch (e: Throwable){
            0L
        }
    }
}
