package com.zalreren.information.mine.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * True only when the throwable is a coroutine timeout cancellation.
 */
internal class ServicesShowTimeoutCheck: suspend (Throwable)->Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean {
        return throwable is TimeoutCancellationException
    }
}
