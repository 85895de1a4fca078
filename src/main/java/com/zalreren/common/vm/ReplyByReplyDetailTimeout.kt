package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Only TimeoutCancellationException yields true; any other throwable yields false.
 */
class ReplyByReplyDetailTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean = throwable is TimeoutCancellationException
}
