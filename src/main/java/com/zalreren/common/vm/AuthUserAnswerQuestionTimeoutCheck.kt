package com.zalreren.common.vm

class AuthUserAnswerQuestionTimeoutCheck {
    /**
     * True only for coroutine or socket timeouts; every other failure gives false.
     */
    suspend operator fun invoke(e: Throwable) = isTimeoutError(e)
}
