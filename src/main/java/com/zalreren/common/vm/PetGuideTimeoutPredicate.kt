package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/** 仅在超时异常（[TimeoutCancellationException]）时重试。 */
internal class PetGuideTimeoutPredicate : suspend (Throwable) -> Boolean {
    /**
     * Any other Throwable returns false, so it is not retried.
     */
    override suspend fun invoke(e: Throwable) = e is TimeoutCancellationException
}
