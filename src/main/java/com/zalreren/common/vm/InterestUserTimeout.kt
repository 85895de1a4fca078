package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * True only for a coroutine or socket timeout. Any other error returns false.
 */
internal suspend fun CommonViewModel.isInterestUserTimeout(e: Throwable): Boolean =
    e is TimeoutCancellationException || e is SocketTimeoutException
