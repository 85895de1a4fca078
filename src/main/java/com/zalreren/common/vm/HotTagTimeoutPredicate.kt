package com.zalreren.common.vm

/**
 * 是否为超时异常
 */
internal class HotTagTimeoutPredicate {
    /**
     * True only for a coroutine or socket timeout; every other Throwable gives false.
     */
    suspend operator fun invoke(e: Throwable): Boolean = isTimeoutError(e)
}
