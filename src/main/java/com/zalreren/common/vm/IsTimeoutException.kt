package com.zalreren.common.vm

suspend fun isTimeoutException(
    e: Throwable
): Boolean{
    // Only kotlinx TimeoutCancellationException and java.net SocketTimeoutException qualify.
    return isTimeoutError(e)
}
