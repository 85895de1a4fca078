package com.zalreren.common.vm

/**
 * Returns true only for TimeoutCancellationException or SocketTimeoutException. Any other failure,
 * including other I/O errors, yields false.
 */
suspend fun userRankTimeout(it: Throwable): Boolean {
    return isTimeoutError(it)
}
