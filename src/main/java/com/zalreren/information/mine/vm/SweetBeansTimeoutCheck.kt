package com.zalreren.information.mine.vm

import com.zalreren.common.vm.isTimeoutError

/**
 * Matches coroutine or socket timeouts only; any other throwable returns false.
 */
internal class SweetBeansTimeoutCheck : suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean {
        return isTimeoutError(throwable)
    }
}
