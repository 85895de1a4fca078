package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

suspend fun isTimeoutException(
    e: Throwable
): Boolean{
    // Only kotlinx TimeoutCancellationException and java.net SocketTimeoutException qualify.
    return e is TimeoutCancellationException || e is SocketTimeoutException
}
