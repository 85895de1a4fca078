package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Makes the same check as isKindTimeout: only a coroutine timeout returns true.
 */
internal suspend fun CommonViewModel.isKindAsyncTimeout(e: Throwable): Boolean =
    e is TimeoutCancellationException
