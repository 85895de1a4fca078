package com.zalreren.common.vm

/**
 * @Description 话题列表的Timeout
 */
class TopicListTimeoutCheck : suspend (Throwable) -> Boolean {
    /**
     * Only a coroutine or socket timeout returns true, so no other error counts as a timeout.
     */
    override suspend fun invoke(it: Throwable): Boolean {
        return isTimeoutError(it)
    }
}
