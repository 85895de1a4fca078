package com.zalreren.information.mine.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Retry predicate for loadMineCommentList: only coroutine or socket timeouts trigger another attempt.
 */
internal fun isCommentListTimeout(th: Throwable): Boolean {
    return th is TimeoutCancellationException || th is SocketTimeoutException
}
