package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.TopicBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/** 热门话题请求失败时回退为空页。 */
internal class HotTopicErrorFallback(
    private val await: Await<PageBean<TopicBean>>
) : Await<PageBean<TopicBean>> {
    /**
     * Any Throwable other than cancellation becomes a default PageBean, so the caller receives no error signal.
     */
    override suspend fun await(): PageBean<TopicBean> = try {
        await.await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        PageBean()
    }
}
