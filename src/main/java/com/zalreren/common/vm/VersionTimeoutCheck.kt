package com.zalreren.common.vm

/**
 * Retry test for the version request: only a coroutine or socket timeout is retryable.
 */
internal class VersionTimeoutCheck : suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean {
        return isTimeoutError(throwable)
    }

}
