package com.zalreren.common.vm

import kotlinx.coroutines.TimeoutCancellationException

/**
 * 物品分类超时检测
 */
class GoodsCategoryTimeoutCheck : suspend (Throwable) -> Boolean {
    /**
     * True only for a coroutine timeout; every other throwable gives false.
     */
    override suspend fun invoke(throwable: Throwable): Boolean = throwable is TimeoutCancellationException
}
