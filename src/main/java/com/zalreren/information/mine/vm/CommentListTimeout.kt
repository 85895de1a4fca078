package com.zalreren.information.mine.vm

import com.zalreren.common.vm.isTimeoutError

/**
 * Retry predicate for loadMineCommentList: only coroutine or socket timeouts trigger another attempt.
 */
internal fun isCommentListTimeout(th: Throwable): Boolean {
    return isTimeoutError(th)
}
