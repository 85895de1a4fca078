package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

class NoAnswerQaPostTimeoutPredicate : suspend (Throwable) -> Boolean {
    /**
     * True only for coroutine or socket timeouts, so the loader retries nothing else.
     */
    override suspend fun invoke(e: Throwable): Boolean = e is TimeoutCancellationException || e is SocketTimeoutException

}
