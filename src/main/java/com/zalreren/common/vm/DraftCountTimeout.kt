package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

internal class DraftCountTimeout: suspend (Throwable) -> Boolean {
    /**
     * Retry predicate: true only for coroutine or socket timeouts, so other errors aren't retried.
     */
    override suspend fun invoke(it: Throwable):Boolean = it is TimeoutCancellationException || it is SocketTimeoutException
}
