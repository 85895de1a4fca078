package com.zalreren.common.vm

/**
 * Only TimeoutCancellationException or SocketTimeoutException yields true; any other throwable yields false.
 */
class ReplyByReplyDetailTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean = isTimeoutError(throwable)
}
