package com.zalreren.information.mine.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Matches coroutine or socket timeouts only; any other throwable returns false.
 */
internal class SweetBeansTimeoutCheck : suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean {
        return throwable is TimeoutCancellationException || throwable is SocketTimeoutException
    }
}
