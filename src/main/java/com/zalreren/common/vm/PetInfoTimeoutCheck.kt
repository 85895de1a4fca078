package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Retry predicate for pet info: only coroutine or socket timeouts trigger another attempt.
 */
internal suspend fun petInfoTimeoutCheck(e: Throwable): Boolean {
    return e is TimeoutCancellationException || e is SocketTimeoutException
}
