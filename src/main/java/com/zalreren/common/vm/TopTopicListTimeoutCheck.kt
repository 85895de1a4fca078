package com.zalreren.common.vm

/**
 * @Description 置顶话题列表的超时判断
 */
class TopTopicListTimeoutCheck : suspend (Throwable) -> Boolean {
    /**
     * Only a coroutine or socket timeout returns true, so no other error counts as a timeout.
     */
    override suspend fun invoke(it: Throwable): Boolean {
        return isTimeoutError(it)
    }
}
