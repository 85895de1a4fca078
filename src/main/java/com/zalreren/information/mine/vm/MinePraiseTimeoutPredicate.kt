package com.zalreren.information.mine.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Used as the retry filter, so only timeouts are retried.
 */
internal class MinePraiseTimeoutPredicate {
    suspend operator fun invoke(throwable: Throwable): Boolean = throwable is TimeoutCancellationException || throwable is SocketTimeoutException
}
