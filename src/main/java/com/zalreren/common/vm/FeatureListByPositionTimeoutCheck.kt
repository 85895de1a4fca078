package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * True only for TimeoutCancellationException; every other Throwable gives false.
 */
internal suspend fun featureListByPositionTimeoutCheck(e: Throwable) = e is TimeoutCancellationException
