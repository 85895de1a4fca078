package com.zalreren.common.vm

class MineInfoBeanTimeoutPredicate : suspend (Throwable) -> Boolean {

    /**
     * True only for coroutine or socket timeouts, so a retry using it skips other errors.
     */
    override suspend fun invoke(e: Throwable): Boolean = isTimeoutError(e)

}
