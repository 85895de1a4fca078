package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

class AuthUserQuestionTimeoutCheck {
    /**
     * True only for coroutine or socket timeouts; every other failure gives false.
     */
    suspend operator fun invoke(e: Throwable) = e is TimeoutCancellationException || e is SocketTimeoutException
}
