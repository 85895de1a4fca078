package com.zalreren.common.vm

internal class FansTimeout: suspend (Throwable) -> Boolean {
    /**
     * Retry predicate: true only for TimeoutCancellationException or SocketTimeoutException, false for every other error.
     */
    override suspend fun invoke(it: Throwable):Boolean = isTimeoutError(it)
}
