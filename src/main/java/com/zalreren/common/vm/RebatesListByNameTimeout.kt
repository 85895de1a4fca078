package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Retry predicate that is true only for TimeoutCancellationException, so other errors fail at
 * once.
 */
class RebatesListByNameTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(it: Throwable): Boolean = it is TimeoutCancellationException
}
