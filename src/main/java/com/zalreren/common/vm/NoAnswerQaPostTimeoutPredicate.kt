package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

class NoAnswerQaPostTimeoutPredicate : suspend (Throwable) -> Boolean {
    /**
     * True only for coroutine timeouts, so the loader retries nothing else.
     */
    override suspend fun invoke(e: Throwable): Boolean = e is TimeoutCancellationException

}
