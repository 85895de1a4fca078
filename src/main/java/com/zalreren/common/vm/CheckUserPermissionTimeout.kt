package com.zalreren.common.vm

/**
 * Retry test for the permission check: only TimeoutCancellationException or SocketTimeoutException allows another attempt.
 */
internal class CheckUserPermissionTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean {
        return isTimeoutError(throwable)
    }
}
