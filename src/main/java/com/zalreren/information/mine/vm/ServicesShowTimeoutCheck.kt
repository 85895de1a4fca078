package com.zalreren.information.mine.vm

import com.zalreren.common.vm.isTimeoutError

/**
 * True only when the throwable is a coroutine or socket timeout.
 */
internal class ServicesShowTimeoutCheck: suspend (Throwable)->Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean {
        return isTimeoutError(throwable)
    }
}
