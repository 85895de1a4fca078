package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Retry test: only a coroutine or socket timeout is retryable; other errors fail at once.
 */
internal class CheckPetsExistTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean {
        return throwable is TimeoutCancellationException || throwable is SocketTimeoutException
    }
}
