package com.zalreren.information.pet.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * True only for coroutine timeouts, the same test the record requests retry on.
 */
private suspend fun isCustomPlanListTimeout(it: Throwable) = it is TimeoutCancellationException
