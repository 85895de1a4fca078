package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * True only for TimeoutCancellationException or SocketTimeoutException; every other Throwable gives false.
 */
internal suspend fun featureListByPositionTimeoutCheck(e: Throwable) = e is TimeoutCancellationException || e is SocketTimeoutException
