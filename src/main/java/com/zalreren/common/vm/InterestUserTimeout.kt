package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * True only for a coroutine timeout. Any other error returns false.
 */
internal suspend fun CommonViewModel.isInterestUserTimeout(e: Throwable): Boolean =
    e is TimeoutCancellationException
