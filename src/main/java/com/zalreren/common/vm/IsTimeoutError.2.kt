package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Only coroutine or socket timeouts count, so other network errors return false here.
 */
fun isTimeoutError(it: Throwable): Boolean = it is TimeoutCancellationException || it is SocketTimeoutException
