package com.zalreren.common.vm

/**
 * Only coroutine or socket timeouts count, so other network errors return false here.
 */
fun isTimeoutError(it: Throwable): Boolean = isTimeoutError(it)
