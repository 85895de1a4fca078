package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

// 草稿详情，重试判定
internal class DraftDetailTimeout: suspend (Throwable) -> Boolean {
    /**
     * Returns true only for coroutine or socket timeouts; any other error is not retried.
     */
    override suspend fun invoke(it: Throwable):Boolean = it is TimeoutCancellationException || it is SocketTimeoutException
}
