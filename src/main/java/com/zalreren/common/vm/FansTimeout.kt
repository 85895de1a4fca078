package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

internal class FansTimeout: suspend (Throwable) -> Boolean {
    /**
     * Retry predicate: true only for TimeoutCancellationException or SocketTimeoutException, false for every other error.
     */
    override suspend fun invoke(it: Throwable):Boolean = it is TimeoutCancellationException || it is SocketTimeoutException
}
