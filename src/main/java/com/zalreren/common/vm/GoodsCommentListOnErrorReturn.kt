/*
 * Wraps another Await so that a failed comment page request gives an empty PageBean instead of
 * throwing, while coroutine cancellation still goes through.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.GoodsCommentBean
import com.zalreren.common.entity.PageBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

class GoodsCommentListOnErrorReturn(private val await: Await<PageBean<GoodsCommentBean>>) :
    Await<PageBean<GoodsCommentBean>> {
    override suspend fun await(): PageBean<GoodsCommentBean> {
        var pageBean : PageBean<GoodsCommentBean> = PageBean()
        try {
            pageBean = await.await()
        } catch (e: CancellationException) {
            // Rethrown first so that cancelling the coroutine is not swallowed along with ordinary
            // request errors.
            throw e
        } catch (e: Throwable) {
            //请求失败时返回空的分页数据
        }
        return pageBean
    }
}
