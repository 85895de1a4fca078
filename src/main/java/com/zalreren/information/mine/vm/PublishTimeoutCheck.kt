package com.zalreren.information.mine.vm

import com.zalreren.common.vm.isTimeoutError

/**
 * Only a coroutine or socket timeout answers true; every other throwable gives false.
 */
internal class PublishTimeoutCheck : suspend (Throwable) -> Boolean {
    override suspend fun invoke(e: Throwable): Boolean = isTimeoutError(e)
}
