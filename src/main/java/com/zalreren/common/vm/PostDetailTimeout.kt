package com.zalreren.common.vm

/**
 * Returns true only for TimeoutCancellationException or SocketTimeoutException; any other throwable gives false.
 */
class PostDetailTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean = isTimeoutError(throwable)
}
