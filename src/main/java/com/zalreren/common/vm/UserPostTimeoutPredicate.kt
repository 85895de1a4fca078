package com.zalreren.common.vm

/**
 * A named suspend predicate that retries only on TimeoutCancellationException or SocketTimeoutException; it can be passed
 * wherever a test lambda fits.
 */
internal class UserPostTimeoutPredicate : suspend (Throwable) -> Boolean {
    override suspend fun invoke(error: Throwable): Boolean =
        isTimeoutError(error)
}
