package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Only TimeoutCancellationException or SocketTimeoutException yields true; any other throwable yields false.
 */
class ReplyByReplyDetailTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean = throwable is TimeoutCancellationException || throwable is SocketTimeoutException
}
