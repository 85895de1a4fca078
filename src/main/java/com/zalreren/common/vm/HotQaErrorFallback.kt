/*
 * Wraps a hot Q&A page request so that errors other than cancellation become a default PageBean
 * instead of propagating.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/** 热门问答请求失败时回退为空页。 */
internal class HotQaErrorFallback(
    private val await: Await<PageBean<PostDetailBean>>
) : Await<PageBean<PostDetailBean>> {
    override suspend fun await(): PageBean<PostDetailBean> = try {
        await.await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // The caught exception is dropped, so its cause never reaches the caller.
        PageBean()
    }
}
