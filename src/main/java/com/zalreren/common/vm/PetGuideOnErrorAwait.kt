/*
 * Delegates to the wrapped Await for a paged guide result, and any failure other than cancellation
 * yields a PageBean built with its no-argument constructor.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.CluGuideBean
import com.zalreren.common.entity.PageBean

import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * 捕获请求异常，出错时返回默认值
 */
class PetGuideOnErrorAwait(private val source: Await<PageBean<CluGuideBean>>):
    Await<PageBean<CluGuideBean>> {

    override suspend fun await(): PageBean<CluGuideBean> {
        return try {
            source.await()
        } catch (e: CancellationException) {
            // Rethrown first, since the Throwable branch below would otherwise swallow
            // cancellation too.
            throw e
        } catch (e: Throwable) {
            PageBean()
        }
    }
}
