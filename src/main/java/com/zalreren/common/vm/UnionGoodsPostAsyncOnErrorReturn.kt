/*
 * Wraps an Await of a PostDetailBean page so that any failure returns a default PageBean() instead
 * of throwing.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

class UnionGoodsPostAsyncOnErrorReturn(private val source: Await<PageBean<PostDetailBean>>) :
    Await<PageBean<PostDetailBean>> {

    override suspend fun await(): PageBean<PostDetailBean> {
        return try {
            source.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            PageBean()
        }
    }
}
