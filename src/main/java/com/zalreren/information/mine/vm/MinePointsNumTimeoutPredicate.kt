package com.zalreren.information.mine.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Only coroutine or socket timeouts count; every other throwable returns false.
 */
internal class MinePointsNumTimeoutPredicate {
    suspend operator fun invoke(throwable: Throwable): Boolean = throwable is TimeoutCancellationException || throwable is SocketTimeoutException
}
