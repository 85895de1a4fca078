package com.zalreren.information.mine.vm

import com.zalreren.common.vm.isTimeoutError

/**
 * Retry predicate: true only for a coroutine or socket timeout, so other errors are never retried.
 */
class MineReplyListTimeout : suspend (Throwable) -> Boolean {
    override suspend fun invoke(e: Throwable): Boolean {
        return isTimeoutError(e)
    }

}
