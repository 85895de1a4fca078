package com.zalreren.information.mine.vm

import com.zalreren.common.vm.isTimeoutError

/**
 * Returns true only for coroutine or socket timeouts; every other failure gives false.
 */
internal class ProgressOrderTimeoutCheck : suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean {
        return isTimeoutError(throwable)
    }
}
