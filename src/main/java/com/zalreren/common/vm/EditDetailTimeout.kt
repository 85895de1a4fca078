package com.zalreren.common.vm

/**
 * Only TimeoutCancellationException or SocketTimeoutException gives true; every other error gives false.
 */
class EditDetailTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean = isTimeoutError(throwable)
}
