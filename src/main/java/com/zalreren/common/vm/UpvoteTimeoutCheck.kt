package com.zalreren.common.vm

/**
 * Returns true only for coroutine or socket timeouts; every other Throwable gives false.
 */
internal class UpvoteTimeoutCheck : suspend (Throwable) -> Boolean {
    override suspend fun invoke(cause: Throwable): Boolean {
        return isTimeoutError(cause)
    }
}
