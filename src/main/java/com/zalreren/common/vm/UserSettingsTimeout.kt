package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Returns true only for TimeoutCancellationException or SocketTimeoutException. Every other throwable gives false.
 */
suspend fun userSettingsTimeout(it: Throwable): Boolean {
    return it is TimeoutCancellationException || it is SocketTimeoutException
}
