package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Returns true only for TimeoutCancellationException or SocketTimeoutException. Any other failure,
 * including other I/O errors, yields false.
 */
suspend fun userRankTimeout(it: Throwable): Boolean {
    return it is TimeoutCancellationException || it is SocketTimeoutException
}
