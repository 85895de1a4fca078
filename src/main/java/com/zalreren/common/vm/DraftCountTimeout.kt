package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

internal class DraftCountTimeout: suspend (Throwable) -> Boolean {
    /**
     * Retry predicate: true only for coroutine timeouts, so other errors aren't retried.
     */
    override suspend fun invoke(it: Throwable):Boolean = it is TimeoutCancellationException
}
