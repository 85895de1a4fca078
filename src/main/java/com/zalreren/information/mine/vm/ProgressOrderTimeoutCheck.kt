package com.zalreren.information.mine.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Returns true only for coroutine or socket timeouts; every other failure gives false.
 */
internal class ProgressOrderTimeoutCheck : suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean {
        return throwable is TimeoutCancellationException || throwable is SocketTimeoutException
    }
}
