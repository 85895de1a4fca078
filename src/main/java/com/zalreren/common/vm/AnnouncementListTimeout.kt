package com.zalreren.common.vm

/**
 * Retry predicate: only coroutine or socket timeouts count as retryable failures.
 */
suspend fun isAnnouncementListTimeout(it: Throwable): Boolean {
    return isTimeoutError(it)
}
