package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

class OfficialUserTimeoutPredicate : suspend (Throwable) -> Boolean {


    /**
     * True only for coroutine or socket timeouts, so a retry using it skips other errors.
     */
    override suspend fun invoke(e: Throwable): Boolean = e is TimeoutCancellationException || e is SocketTimeoutException

}
