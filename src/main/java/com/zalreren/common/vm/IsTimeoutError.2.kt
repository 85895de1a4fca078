package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Only coroutine timeouts count, so other network errors return false here.
 */
fun isTimeoutError(it: Throwable): Boolean = it is TimeoutCancellationException
