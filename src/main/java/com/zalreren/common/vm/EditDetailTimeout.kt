package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Only TimeoutCancellationException gives true; every other error gives false.
 */
class EditDetailTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean = throwable is TimeoutCancellationException
}
