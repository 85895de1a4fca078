package com.zalreren.information.mine.vm

import com.zalreren.common.vm.isTimeoutError

/**
 * True only for coroutine or socket timeouts; any other Throwable returns false.
 */
internal fun isCommentNumTimeout(th: Throwable): Boolean {
    return isTimeoutError(th)
}
