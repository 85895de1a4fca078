package com.zalreren.common.vm

/**
 * Only a coroutine or socket timeout counts as retryable; any other throwable returns false.
 */
internal object ChannelTypeTimeoutCheck {

    suspend operator fun invoke(throwable: Throwable): Boolean {
        return isTimeoutError(throwable)
    }
}
