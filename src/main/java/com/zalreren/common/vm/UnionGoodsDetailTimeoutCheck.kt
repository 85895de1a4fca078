package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

class UnionGoodsDetailTimeoutCheck: suspend (Throwable) -> Boolean {
    /**
     * True only for a coroutine timeout; every other error yields false.
     */
    override suspend fun invoke(throwable: Throwable): Boolean = throwable is  TimeoutCancellationException
}
