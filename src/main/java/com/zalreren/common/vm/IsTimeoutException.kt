package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

suspend fun isTimeoutException(
    e: Throwable
): Boolean{
    // Only kotlinx TimeoutCancellationException qualifies; a java.net SocketTimeoutException
    // returns false.
    return e is TimeoutCancellationException
}
