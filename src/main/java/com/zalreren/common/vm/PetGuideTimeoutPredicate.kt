package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/** 仅在超时异常（[TimeoutCancellationException] 或 [SocketTimeoutException]）时重试。 */
internal class PetGuideTimeoutPredicate : suspend (Throwable) -> Boolean {
    /**
     * Any other Throwable returns false, so it is not retried.
     */
    override suspend fun invoke(e: Throwable) = e is TimeoutCancellationException || e is SocketTimeoutException
}
