/*
 * Retry predicate for DraftListRequest that delegates the timeout check to isTimeoutError.
 */
package com.zalreren.common.vm

internal class DraftListTimeout: suspend (Throwable) -> Boolean {
    override suspend fun invoke(it: Throwable):Boolean = isTimeoutError(it)
}
