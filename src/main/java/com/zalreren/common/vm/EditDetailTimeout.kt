package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Only TimeoutCancellationException or SocketTimeoutException gives true; every other error gives false.
 */
class EditDetailTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean = throwable is TimeoutCancellationException || throwable is SocketTimeoutException
}
