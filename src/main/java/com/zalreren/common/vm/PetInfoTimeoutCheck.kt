package com.zalreren.common.vm

/**
 * Retry predicate for pet info: only coroutine or socket timeouts trigger another attempt.
 */
internal suspend fun petInfoTimeoutCheck(e: Throwable): Boolean {
    return isTimeoutError(e)
}
