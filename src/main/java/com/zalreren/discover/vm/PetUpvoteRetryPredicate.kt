package com.zalreren.discover.vm

import com.zalreren.common.vm.isTimeoutError

/**
 *
 * 描述　: 重试条件, 异常为 TimeoutCancellationException 或 SocketTimeoutException 时重试
 *
 */
class PetUpvoteRetryPredicate : suspend (Throwable) -> Boolean {
    /**
     * Retries only for a coroutine or socket timeout; any other throwable fails the request at once.
     */
    override suspend fun invoke(t: Throwable): Boolean {
        return isTimeoutError(t)
    }
}
