package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Only a coroutine timeout counts as retryable; any other throwable returns false.
 */
internal object CommentTimeoutCheck {

    suspend operator fun invoke(throwable: Throwable): Boolean {
        return throwable is TimeoutCancellationException
    }
}
