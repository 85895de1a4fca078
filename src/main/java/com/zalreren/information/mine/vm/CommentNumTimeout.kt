package com.zalreren.information.mine.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * True only for coroutine or socket timeouts; any other Throwable returns false.
 */
internal fun isCommentNumTimeout(th: Throwable): Boolean {
    return th is TimeoutCancellationException || th is SocketTimeoutException
}
