package com.zalreren.common.vm

class NoAnswerQaPostTimeoutPredicate : suspend (Throwable) -> Boolean {
    /**
     * True only for coroutine or socket timeouts, so the loader retries nothing else.
     */
    override suspend fun invoke(e: Throwable): Boolean = isTimeoutError(e)

}
