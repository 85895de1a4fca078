package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Only a coroutine or socket timeout counts as retryable; any other throwable returns false.
 */
internal object CommentTimeoutCheck {

    suspend operator fun invoke(throwable: Throwable): Boolean {
        return throwable is TimeoutCancellationException || throwable is SocketTimeoutException
    }
}
