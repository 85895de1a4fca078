package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import rxhttp.wrapper.coroutines.Await
import com.zalreren.pethelper.entity.PostDetailBean

/**
 * 请求失败时返回空的分页数据。
 */
class DiseaseSearchAsyncFallback(
    private val await: Await<PageBean<PostDetailBean>>
) : Await<PageBean<PostDetailBean>> {
    /**
     * Any Throwable, cancellation included, is caught and an empty PageBean returned instead.
     */
    override suspend fun await(): PageBean<PostDetailBean> = try {
        await.await()
    } catch (e: Throwable) {
        PageBean()
    }
}
