package com.zalreren.common.vm

/**
 * Makes the same check as isKindTimeout: only a coroutine or socket timeout returns true.
 */
internal suspend fun CommonViewModel.isKindAsyncTimeout(e: Throwable): Boolean =
    isTimeoutError(e)
