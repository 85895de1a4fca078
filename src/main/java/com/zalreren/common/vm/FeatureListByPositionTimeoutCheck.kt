package com.zalreren.common.vm

/**
 * True only for TimeoutCancellationException or SocketTimeoutException; every other Throwable gives false.
 */
internal suspend fun featureListByPositionTimeoutCheck(e: Throwable) = isTimeoutError(e)
