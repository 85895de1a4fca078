package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Makes the same check as isKindTimeout: only a coroutine or socket timeout returns true.
 */
internal suspend fun CommonViewModel.isKindAsyncTimeout(e: Throwable): Boolean =
    e is TimeoutCancellationException || e is SocketTimeoutException
