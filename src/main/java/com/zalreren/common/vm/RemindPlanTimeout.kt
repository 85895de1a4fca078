package com.zalreren.common.vm

/**
 * Retry predicate that accepts only TimeoutCancellationException or SocketTimeoutException.
 */
class RemindPlanTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(it: Throwable): Boolean = isTimeoutError(it)
}
