package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Returns true only for TimeoutCancellationException or SocketTimeoutException. Other failures never count as timeouts.
 */
internal suspend fun CommonViewModel.isKindTimeout(e: Throwable): Boolean =
    e is TimeoutCancellationException || e is SocketTimeoutException
