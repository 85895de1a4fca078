package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

class VideoPostTimeoutCheck {
    /**
     * Returns true only for timeouts. Other exceptions, including ordinary cancellation, are never
     * retried.
     */
    suspend operator fun invoke(e: Throwable): Boolean = e is TimeoutCancellationException || e is SocketTimeoutException
}
