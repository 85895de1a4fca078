package com.zalreren.common.vm

import rxhttp.wrapper.coroutines.Await

/**
 * 即将到账
 */
class FutureMoneyAwait(private val await: Await<String>) : Await<String> {
    override suspend fun await(): String {
        return try {
            // Any throwable from the wrapped await becomes an empty string; this never throws.
            await.await()
        } catch (e: Throwable) {
            ""
        }
    }
}
