package com.zalreren.information.mine.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Only a coroutine timeout answers true; every other throwable gives false.
 */
internal class PublishTimeoutCheck : suspend (Throwable) -> Boolean {
    override suspend fun invoke(e: Throwable): Boolean = e is TimeoutCancellationException
}
