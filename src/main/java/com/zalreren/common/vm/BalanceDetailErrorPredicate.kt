package com.zalreren.common.vm

internal class BalanceDetailErrorPredicate : suspend (Throwable) -> Boolean {

    override suspend fun invoke(it: Throwable): Boolean {
        // True only for timeouts thrown by withTimeout or the socket; every other error yields false.
        return isTimeoutError(it)
    }
}
