package com.zalreren.common.vm

import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

// Falls back to an empty string when the wrapped request fails.
class OnErrorReturnAwait(private val await: Await<String>) : Await<String> {
    /**
     * Catches every Throwable other than cancellation, so any failure looks like an empty response.
     */
    override suspend fun await(): String = try {
        await.await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ""
    }
}
