package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * 说明：联盟首页分类超时判定，仅协程超时返回 true。
 */
internal val UnionHomeTypeTimeoutCheck: suspend (Throwable) -> Boolean = { throwable ->
    throwable is TimeoutCancellationException
}
