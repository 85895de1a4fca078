package com.zalreren.common.vm

/**
 * True only for a coroutine or socket timeout. Any other error returns false.
 */
internal suspend fun CommonViewModel.isInterestUserTimeout(e: Throwable): Boolean =
    isTimeoutError(e)
