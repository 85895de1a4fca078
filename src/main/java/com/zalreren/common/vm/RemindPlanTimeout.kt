package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Retry predicate that accepts only TimeoutCancellationException or SocketTimeoutException.
 */
class RemindPlanTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(it: Throwable): Boolean = it is TimeoutCancellationException || it is SocketTimeoutException
}
