package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Retry predicate: only coroutine or socket timeouts count as retryable failures.
 */
suspend fun isAnnouncementListTimeout(it: Throwable): Boolean {
    return it is TimeoutCancellationException || it is SocketTimeoutException
}
