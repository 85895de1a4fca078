package com.zalreren.information.pet.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * True only for coroutine or socket timeouts, the same test the record requests retry on.
 */
private suspend fun isCustomPlanListTimeout(it: Throwable) = it is TimeoutCancellationException || it is SocketTimeoutException
