/*
 * Retry test that leaves the decision entirely to isTimeoutError.
 */
package com.zalreren.common.vm

/** 仅在超时异常（[TimeoutCancellationException] 或 [SocketTimeoutException]）时重试。 */
internal class PetGuideTimeoutPredicate : suspend (Throwable) -> Boolean {
    override suspend fun invoke(e: Throwable) = isTimeoutError(e)
}
