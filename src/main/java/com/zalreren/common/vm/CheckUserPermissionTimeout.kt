package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Retry test for the permission check: only TimeoutCancellationException or SocketTimeoutException allows another attempt.
 */
internal class CheckUserPermissionTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean {
        return throwable is TimeoutCancellationException || throwable is SocketTimeoutException
    }
}
