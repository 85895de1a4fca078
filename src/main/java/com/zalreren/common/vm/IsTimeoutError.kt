package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * A withTimeout expiry or a socket timeout counts; other exceptions give false.
 */
internal fun isTimeoutError(e: Throwable): Boolean {
    return e is TimeoutCancellationException || e is SocketTimeoutException
}
