package com.zalreren.common.vm

/**
 * 说明：联盟首页分类超时判定，仅协程或 socket 超时返回 true。
 */
internal val UnionHomeTypeTimeoutCheck: suspend (Throwable) -> Boolean = { throwable ->
    isTimeoutError(throwable)
}
