package com.zalreren.information.mine.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Retry predicate: true only for a coroutine timeout, so other errors are never retried.
 */
class MinePraiseNumTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(e: Throwable): Boolean {
        return e is TimeoutCancellationException
    }


}
