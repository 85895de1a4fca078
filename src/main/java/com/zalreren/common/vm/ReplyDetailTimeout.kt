package com.zalreren.common.vm

/**
 * Returns true just for TimeoutCancellationException or SocketTimeoutException, and false for anything else.
 */
class ReplyDetailTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean = isTimeoutError(throwable)
}
