package com.zalreren.information.mine.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * True only for coroutine timeouts; any other Throwable returns false.
 */
internal fun isCollectNumTimeout(th: Throwable): Boolean {
    return th is TimeoutCancellationException
}
