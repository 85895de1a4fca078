package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * 是否为超时异常
 */
internal class HotTagTimeoutPredicate {
    /**
     * True only for a coroutine timeout; every other Throwable gives false.
     */
    suspend operator fun invoke(e: Throwable): Boolean = e is TimeoutCancellationException
}
