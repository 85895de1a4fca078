package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

class AuthUserAnswerQuestionTimeoutCheck {
    /**
     * True only for coroutine timeouts; every other failure gives false.
     */
    suspend operator fun invoke(e: Throwable) = e is TimeoutCancellationException
}
