package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Returns true only when the failure is a coroutine or socket timeout.
 */
internal suspend fun CommonViewModel.isKnowledgeByIdTimeout(e: Throwable): Boolean =
    e is TimeoutCancellationException || e is SocketTimeoutException
