package com.zalreren.common.vm

class UnionGoodsDetailTimeoutCheck: suspend (Throwable) -> Boolean {
    /**
     * True only for a coroutine or socket timeout; every other error yields false.
     */
    override suspend fun invoke(throwable: Throwable): Boolean = isTimeoutError(throwable)
}
