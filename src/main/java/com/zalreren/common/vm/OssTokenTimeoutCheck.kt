package com.zalreren.common.vm

/**
 * Retry predicate: true only for coroutine or socket timeouts, so other failures are not retried.
 */
internal suspend fun ossTokenTimeoutCheck(e: Throwable): Boolean {
    return isTimeoutError(e)
}
