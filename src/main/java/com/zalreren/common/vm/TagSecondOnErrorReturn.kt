/*
 * Wraps another Await of a tag page so that any failure returns a default PageBean instead of
 * throwing.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.TagBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

// Falls back to an empty page when the wrapped request fails.
class TagSecondOnErrorReturn(
    private val await: Await<PageBean<TagBean>>,
) : Await<PageBean<TagBean>> {
    override suspend fun await(): PageBean<TagBean> {
        return try {
            await.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            PageBean()
        }
    }
}
