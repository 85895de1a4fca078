package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Retry test for the permission check: only TimeoutCancellationException allows another attempt.
 */
internal class CheckUserPermissionTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean {
        return throwable is TimeoutCancellationException
    }
}
