package com.zalreren.information.mine.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Matches coroutine timeouts only; any other throwable returns false.
 */
internal class SweetBeansTimeoutCheck : suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean {
        return throwable is TimeoutCancellationException
    }
}
