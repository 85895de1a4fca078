package com.zalreren.common.vm

/**
 * 判断异常是否为超时异常
 */
internal class RebatesTimeoutCheck {
    /**
     * True only when a withTimeout expires or a socket times out; other cancellations and errors give false.
     */
    suspend operator fun invoke(e: Throwable): Boolean {
        return isTimeoutError(e)
    }
}
