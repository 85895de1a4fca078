package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Returns true only for TimeoutCancellationException; any other throwable gives false.
 */
class PostDetailTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean = throwable is TimeoutCancellationException
}
