package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Only withTimeout expiry counts; other exceptions, such as socket timeouts, give false.
 */
internal fun isTimeoutError(e: Throwable): Boolean {
    return e is TimeoutCancellationException
}
