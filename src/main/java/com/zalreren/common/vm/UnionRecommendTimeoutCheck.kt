package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * 说明：联盟分组超时判定，仅协程超时时允许重试。
 */
internal val UnionRecommendTimeoutCheck: suspend (Throwable) -> Boolean = { throwable ->
    throwable is TimeoutCancellationException
}
