/*
 * Wraps another Await of a reply page so callers get a default PageBean on failure, while
 * coroutine cancellation still propagates.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.ReplyDetailBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

class MineReplyNumErrorReturn(private val await: Await<PageBean<ReplyDetailBean>>) : Await<PageBean<ReplyDetailBean>> {
    // any failure yields an empty page instead of an error
    override suspend fun await(): PageBean<ReplyDetailBean> {
        return try {
            await.await()
        } catch (e: CancellationException) {
            // Caught before Throwable so that cancelling the caller is not turned into an empty
            // page.
            throw e
        } catch (e: Throwable) {
            PageBean()
        }
    }
}
