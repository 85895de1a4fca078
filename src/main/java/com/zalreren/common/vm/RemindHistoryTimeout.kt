package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Retry predicate where only TimeoutCancellationException or SocketTimeoutException triggers one of the two retries.
 */
class RemindHistoryTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(it: Throwable): Boolean = it is TimeoutCancellationException || it is SocketTimeoutException
}
