package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * A named suspend predicate that retries only on TimeoutCancellationException or SocketTimeoutException; it can be passed
 * wherever a test lambda fits.
 */
internal class UserPostTimeoutPredicate : suspend (Throwable) -> Boolean {
    override suspend fun invoke(error: Throwable): Boolean =
        error is TimeoutCancellationException || error is SocketTimeoutException
}
