package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Returns true only for coroutine timeouts; every other Throwable gives false.
 */
internal class UpvoteTimeoutCheck : suspend (Throwable) -> Boolean {
    override suspend fun invoke(cause: Throwable): Boolean {
        return cause is TimeoutCancellationException
    }
}
