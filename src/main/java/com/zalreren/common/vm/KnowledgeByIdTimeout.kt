package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Returns true only when the failure is a coroutine timeout.
 */
internal suspend fun CommonViewModel.isKnowledgeByIdTimeout(e: Throwable): Boolean =
    e is TimeoutCancellationException
