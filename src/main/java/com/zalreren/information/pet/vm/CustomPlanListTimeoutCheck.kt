package com.zalreren.information.pet.vm

import com.zalreren.common.vm.isTimeoutError

/**
 * True only for coroutine or socket timeouts, the same test the record requests retry on.
 */
private suspend fun isCustomPlanListTimeout(it: Throwable) = isTimeoutError(it)
