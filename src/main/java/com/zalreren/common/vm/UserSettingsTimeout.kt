package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Returns true only for TimeoutCancellationException. Every other throwable gives false.
 */
suspend fun userSettingsTimeout(it: Throwable): Boolean {
    return it is TimeoutCancellationException
}
