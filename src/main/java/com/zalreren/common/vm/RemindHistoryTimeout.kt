package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Retry predicate where only TimeoutCancellationException triggers one of the two retries.
 */
class RemindHistoryTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(it: Throwable): Boolean = it is TimeoutCancellationException
}
