package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Retry predicate that accepts only TimeoutCancellationException.
 */
class RemindPlanTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(it: Throwable): Boolean = it is TimeoutCancellationException
}
