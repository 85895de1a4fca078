package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Retry predicate for pet info: only coroutine timeouts trigger another attempt.
 */
internal suspend fun petInfoTimeoutCheck(e: Throwable): Boolean {
    return e is TimeoutCancellationException
}
