/*
 * Decorates another Await for post-detail pages, delegating each await call to it and replacing
 * its errors, except cancellation, with a default page.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * Falls back to an empty page when the wrapped request fails.
 */
class MineCollectNumAwait(
    private val await: Await<PageBean<PostDetailBean>>
) : Await<PageBean<PostDetailBean>> {

    override suspend fun await(): PageBean<PostDetailBean> {
        return try {
            await.await()
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine still stops it instead of returning an
            // empty page.
            throw e
        } catch (e: Throwable) {
            PageBean()
        }
    }

}
