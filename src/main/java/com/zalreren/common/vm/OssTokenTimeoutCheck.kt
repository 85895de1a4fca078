package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Retry predicate: true only for coroutine or socket timeouts, so other failures are not retried.
 */
internal suspend fun ossTokenTimeoutCheck(e: Throwable): Boolean {
    return e is TimeoutCancellationException || e is SocketTimeoutException
}
