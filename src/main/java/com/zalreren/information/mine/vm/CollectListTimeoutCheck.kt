package com.zalreren.information.mine.vm

import com.zalreren.common.vm.isTimeoutError

internal class CollectListTimeoutCheck : suspend (Throwable) -> Boolean {
    /**
     * True only for TimeoutCancellationException or SocketTimeoutException; every other throwable gives false.
     */
    override suspend fun invoke(throwable: Throwable) = isTimeoutError(throwable)

}
