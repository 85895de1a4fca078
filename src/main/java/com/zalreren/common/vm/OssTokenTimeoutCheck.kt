package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Retry predicate: true only for coroutine timeouts, so other failures are not retried.
 */
internal suspend fun ossTokenTimeoutCheck(e: Throwable): Boolean {
    return e is TimeoutCancellationException
}
