package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Retry test: only a coroutine timeout is retryable; other errors fail at once.
 */
internal class CheckPetsExistTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean {
        return throwable is TimeoutCancellationException
    }
}
