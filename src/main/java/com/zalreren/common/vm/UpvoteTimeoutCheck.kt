package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Returns true only for coroutine or socket timeouts; every other Throwable gives false.
 */
internal class UpvoteTimeoutCheck : suspend (Throwable) -> Boolean {
    override suspend fun invoke(cause: Throwable): Boolean {
        return cause is TimeoutCancellationException || cause is SocketTimeoutException
    }
}
