package com.zalreren.common.vm

/**
 * Returns true only for TimeoutCancellationException or SocketTimeoutException. Other failures never count as timeouts.
 */
internal suspend fun CommonViewModel.isKindTimeout(e: Throwable): Boolean =
    isTimeoutError(e)
