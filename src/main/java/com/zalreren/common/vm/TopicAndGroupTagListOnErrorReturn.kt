package com.zalreren.common.vm

import com.zalreren.common.entity.TopicAndGroupTagBean
import rxhttp.wrapper.coroutines.Await
import kotlin.coroutines.cancellation.CancellationException

/**
 * @Description 话题与群组标签列表请求的异常处理，出错时返回空列表
 */
class TopicAndGroupTagListOnErrorReturn(private val source: Await<List<TopicAndGroupTagBean>>) :
    Await<List<TopicAndGroupTagBean>> {
    override suspend fun await(): List<TopicAndGroupTagBean> {
        return try {
            // Any Throwable other than cancellation becomes an empty list, so an error looks like
            // no tags.
            source.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emptyList()
        }
    }
}
