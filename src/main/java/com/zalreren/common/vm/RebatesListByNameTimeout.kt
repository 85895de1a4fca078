package com.zalreren.common.vm

/**
 * Retry predicate that is true only for TimeoutCancellationException or SocketTimeoutException, so other errors fail at
 * once.
 */
class RebatesListByNameTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(it: Throwable): Boolean = isTimeoutError(it)
}
