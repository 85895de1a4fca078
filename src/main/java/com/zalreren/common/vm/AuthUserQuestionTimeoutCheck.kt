package com.zalreren.common.vm

class AuthUserQuestionTimeoutCheck {
    /**
     * True only for coroutine or socket timeouts; every other failure gives false.
     */
    suspend operator fun invoke(e: Throwable) = isTimeoutError(e)
}
