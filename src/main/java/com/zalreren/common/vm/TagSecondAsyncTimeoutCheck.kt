package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

internal class TagSecondAsyncTimeoutCheck : suspend (Throwable) -> Boolean {
    override suspend fun invoke(e: Throwable): Boolean {
        // True only for TimeoutCancellationException or SocketTimeoutException; every other error, including other
        // cancellations, gives false.
        return e is TimeoutCancellationException || e is SocketTimeoutException
    }
}
