package com.zalreren.information.mine.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * True only when the throwable is a coroutine or socket timeout.
 */
internal class ServicesShowTimeoutCheck: suspend (Throwable)->Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean {
        return throwable is TimeoutCancellationException || throwable is SocketTimeoutException
    }
}
