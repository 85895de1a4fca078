package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

internal class FansTimeout: suspend (Throwable) -> Boolean {
    /**
     * Retry predicate: true only for TimeoutCancellationException, false for every other error.
     */
    override suspend fun invoke(it: Throwable):Boolean = it is TimeoutCancellationException
}
