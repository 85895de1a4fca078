package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * 说明：联盟首页分类超时判定，仅协程或 socket 超时返回 true。
 */
internal val UnionHomeTypeTimeoutCheck: suspend (Throwable) -> Boolean = { throwable ->
    throwable is TimeoutCancellationException || throwable is SocketTimeoutException
}
