package com.zalreren.common.vm

/**
 * Returns true only when the failure is a coroutine or socket timeout.
 */
internal suspend fun CommonViewModel.isKnowledgeByIdTimeout(e: Throwable): Boolean =
    isTimeoutError(e)
