package com.zalreren.common.vm

/**
 * Retry predicate where only TimeoutCancellationException or SocketTimeoutException triggers one of the two retries.
 */
class RemindHistoryTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(it: Throwable): Boolean = isTimeoutError(it)
}
