package com.zalreren.common.vm

/**
 * @Description TIM签名接口的超时判断
 */
class TimSignTimeoutCheck : suspend (Throwable) -> Boolean {
    /**
     * Only a coroutine or socket timeout returns true, so no other error counts as a timeout.
     */
    override suspend fun invoke(it: Throwable): Boolean {
        return isTimeoutError(it)
    }
}
