package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

internal class BalanceDetailErrorPredicate : suspend (Throwable) -> Boolean {

    override suspend fun invoke(it: Throwable): Boolean {
        // True only for timeouts thrown by withTimeout; every other error yields false.
        return it is TimeoutCancellationException
    }
}
