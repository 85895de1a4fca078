package com.zalreren.common.vm

/**
 * Returns true only for TimeoutCancellationException or SocketTimeoutException. Every other throwable gives false.
 */
suspend fun userSettingsTimeout(it: Throwable): Boolean {
    return isTimeoutError(it)
}
