/*
 * Delegates to the wrapped Await for a paged pet kind result, substituting a no-argument PageBean
 * when the call fails other than by cancellation.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetKindBean

import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * 捕获请求异常，出错时返回默认值
 */
class PetKindOnErrorAwait(private val source: Await<PageBean<PetKindBean>>): Await<PageBean<PetKindBean>> {

    override suspend fun await(): PageBean<PetKindBean> {
        return try {
            source.await()
        } catch (e: CancellationException) {
            // Cancellation bypasses the fallback so the coroutine actually ends.
            throw e
        } catch (e: Throwable) {
            PageBean()
        }
    }
}
