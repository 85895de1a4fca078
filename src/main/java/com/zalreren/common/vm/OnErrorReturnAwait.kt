package com.zalreren.common.vm

import rxhttp.wrapper.coroutines.Await

// Falls back to an empty string when the wrapped request fails.
class OnErrorReturnAwait(private val await: Await<String>) : Await<String> {
    /**
     * Catches every Throwable, cancellation included, so any failure looks like an empty response.
     */
    override suspend fun await(): String = try {
        await.await()
    } catch (e: Throwable) {
        ""
    }
}
