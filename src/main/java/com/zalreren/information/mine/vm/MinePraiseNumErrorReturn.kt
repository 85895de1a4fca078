/*
 * Wraps an Await of a praise page so that any failure except cancellation resolves to a
 * default-constructed PageBean rather than an exception.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.information.mine.entity.MinePraiseBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

class MinePraiseNumErrorReturn(private val source: Await<PageBean<MinePraiseBean>>) : Await<PageBean<MinePraiseBean>> {
    override suspend fun await(): PageBean<MinePraiseBean> {
        return try {
            source.await()
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Throwable) {
            // The caught error is dropped, so callers cannot tell this page from a real response.
            PageBean()
        }
    }
}
