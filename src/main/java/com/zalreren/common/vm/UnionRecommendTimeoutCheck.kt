package com.zalreren.common.vm

/**
 * 说明：联盟分组超时判定，仅协程或 socket 超时时允许重试。
 */
internal val UnionRecommendTimeoutCheck: suspend (Throwable) -> Boolean = { throwable ->
    isTimeoutError(throwable)
}
