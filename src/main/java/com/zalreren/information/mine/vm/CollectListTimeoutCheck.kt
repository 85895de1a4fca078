package com.zalreren.information.mine.vm

import kotlinx.coroutines.TimeoutCancellationException

internal class CollectListTimeoutCheck : suspend (Throwable) -> Boolean {
    /**
     * True only for TimeoutCancellationException; every other throwable gives false.
     */
    override suspend fun invoke(throwable: Throwable) = throwable is TimeoutCancellationException

}
