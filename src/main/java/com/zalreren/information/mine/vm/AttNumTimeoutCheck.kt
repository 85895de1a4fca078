package com.zalreren.information.mine.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

internal class AttNumTimeoutCheck : suspend (Throwable) -> Boolean {
    /**
     * True only for TimeoutCancellationException or SocketTimeoutException; every other throwable gives false.
     */
    override suspend fun invoke(throwable: Throwable) = throwable is TimeoutCancellationException || throwable is SocketTimeoutException
}
