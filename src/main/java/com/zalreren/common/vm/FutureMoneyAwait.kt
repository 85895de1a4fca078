package com.zalreren.common.vm

import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * 即将到账
 */
class FutureMoneyAwait(private val await: Await<String>) : Await<String> {
    override suspend fun await(): String {
        return try {
            // Any throwable from the wrapped await other than cancellation becomes an empty string.
            await.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ""
        }
    }
}
