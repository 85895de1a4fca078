package com.zalreren.common.vm

/**
 * Retry test: only a coroutine or socket timeout is retryable; other errors fail at once.
 */
internal class CheckPetsExistTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean {
        return isTimeoutError(throwable)
    }
}
