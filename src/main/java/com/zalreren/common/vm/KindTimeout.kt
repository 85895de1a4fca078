package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Returns true only for TimeoutCancellationException. Other failures never count as timeouts.
 */
internal suspend fun CommonViewModel.isKindTimeout(e: Throwable): Boolean =
    e is TimeoutCancellationException
