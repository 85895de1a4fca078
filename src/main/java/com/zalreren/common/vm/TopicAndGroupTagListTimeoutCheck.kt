package com.zalreren.common.vm

/**
 * @Description 话题与群组标签列表拉取的超时判断
 */
class TopicAndGroupTagListTimeoutCheck : suspend (Throwable) -> Boolean {
    /**
     * Only a coroutine or socket timeout returns true, so no other error counts as a timeout.
     */
    override suspend fun invoke(it: Throwable): Boolean {
        return isTimeoutError(it)
    }
}
