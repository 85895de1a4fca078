package com.zalreren.common.vm

/**
 * 物品分类超时检测
 */
class GoodsCategoryTimeoutCheck : suspend (Throwable) -> Boolean {
    /**
     * True only for a coroutine or socket timeout; every other throwable gives false.
     */
    override suspend fun invoke(throwable: Throwable): Boolean = isTimeoutError(throwable)
}
