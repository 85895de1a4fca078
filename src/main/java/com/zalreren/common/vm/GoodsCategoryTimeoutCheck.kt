package com.zalreren.common.vm

import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * 物品分类超时检测
 */
class GoodsCategoryTimeoutCheck : suspend (Throwable) -> Boolean {
    /**
     * True only for a coroutine or socket timeout; every other throwable gives false.
     */
    override suspend fun invoke(throwable: Throwable): Boolean = throwable is TimeoutCancellationException || throwable is SocketTimeoutException
}
