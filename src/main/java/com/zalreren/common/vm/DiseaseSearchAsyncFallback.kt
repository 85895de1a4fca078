package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import rxhttp.wrapper.coroutines.Await
import com.zalreren.pethelper.entity.PostDetailBean
import kotlin.coroutines.cancellation.CancellationException

/**
 * 请求失败时返回空的分页数据。
 */
class DiseaseSearchAsyncFallback(
    private val await: Await<PageBean<PostDetailBean>>
) : Await<PageBean<PostDetailBean>> {
    /**
     * Any Throwable other than cancellation is caught and an empty PageBean returned instead.
     */
    override suspend fun await(): PageBean<PostDetailBean> = try {
        await.await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        PageBean()
    }
}
