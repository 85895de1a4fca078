package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

class AuthUserQuestionTimeoutCheck {
    /**
     * True only for coroutine timeouts; every other failure gives false.
     */
    suspend operator fun invoke(e: Throwable) = e is TimeoutCancellationException
}
