package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Returns true only for TimeoutCancellationException. Any other failure, including I/O errors,
 * yields false.
 */
suspend fun userRankTimeout(it: Throwable): Boolean {
    return it is TimeoutCancellationException
}
