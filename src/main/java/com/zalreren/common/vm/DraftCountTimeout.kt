package com.zalreren.common.vm

internal class DraftCountTimeout: suspend (Throwable) -> Boolean {
    /**
     * Retry predicate: true only for coroutine or socket timeouts, so other errors aren't retried.
     */
    override suspend fun invoke(it: Throwable):Boolean = isTimeoutError(it)
}
