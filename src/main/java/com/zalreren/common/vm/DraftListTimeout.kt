package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

internal class DraftListTimeout: suspend (Throwable) -> Boolean {
    /**
     * The same timeout-only retry rule as the draft detail and count requests.
     */
    override suspend fun invoke(it: Throwable):Boolean = it is TimeoutCancellationException || it is SocketTimeoutException
}
