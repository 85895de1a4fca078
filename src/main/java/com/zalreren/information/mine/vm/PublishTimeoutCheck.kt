package com.zalreren.information.mine.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Only a coroutine or socket timeout answers true; every other throwable gives false.
 */
internal class PublishTimeoutCheck : suspend (Throwable) -> Boolean {
    override suspend fun invoke(e: Throwable): Boolean = e is TimeoutCancellationException || e is SocketTimeoutException
}
