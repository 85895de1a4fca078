/*
 * Decorates another Await for follow pages, delegating each await call to it and replacing its
 * errors, except cancellation, with a default page.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.FollowBean
import com.zalreren.common.entity.PageBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * Falls back to an empty page when the wrapped request fails.
 */
class MineFollowNumAwait(
    private val await: Await<PageBean<FollowBean>>
) : Await<PageBean<FollowBean>> {

    override suspend fun await(): PageBean<FollowBean> {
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
