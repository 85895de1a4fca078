package com.zalreren.common.vm

// 草稿详情，重试判定
internal class DraftDetailTimeout: suspend (Throwable) -> Boolean {
    /**
     * Returns true only for coroutine or socket timeouts; any other error is not retried.
     */
    override suspend fun invoke(it: Throwable):Boolean = isTimeoutError(it)
}
