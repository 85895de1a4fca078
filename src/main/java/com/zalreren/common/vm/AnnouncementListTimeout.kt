package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Retry predicate: only coroutine timeouts count as retryable failures.
 */
suspend fun isAnnouncementListTimeout(it: Throwable): Boolean {
    return it is TimeoutCancellationException
}
