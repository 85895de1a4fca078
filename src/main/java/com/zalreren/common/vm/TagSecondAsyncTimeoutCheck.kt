package com.zalreren.common.vm

internal class TagSecondAsyncTimeoutCheck : suspend (Throwable) -> Boolean {
    override suspend fun invoke(e: Throwable): Boolean {
        // True only for TimeoutCancellationException or SocketTimeoutException; every other error, including other
        // cancellations, gives false.
        return isTimeoutError(e)
    }
}
