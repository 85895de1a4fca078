package com.zalreren.information.mine.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Only coroutine timeouts count; every other throwable returns false.
 */
internal class MineFollowNumTimeoutPredicate {
    suspend operator fun invoke(throwable: Throwable): Boolean = throwable is TimeoutCancellationException
}
