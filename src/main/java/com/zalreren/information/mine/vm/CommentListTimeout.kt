package com.zalreren.information.mine.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Retry predicate for loadMineCommentList: only coroutine timeouts trigger another attempt.
 */
internal fun isCommentListTimeout(th: Throwable): Boolean {
    return th is TimeoutCancellationException
}
