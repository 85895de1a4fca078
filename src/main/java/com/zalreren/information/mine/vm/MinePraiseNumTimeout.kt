package com.zalreren.information.mine.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Retry predicate: true only for a coroutine or socket timeout, so other errors are never retried.
 */
class MinePraiseNumTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(e: Throwable): Boolean {
        return e is TimeoutCancellationException || e is SocketTimeoutException
    }


}
